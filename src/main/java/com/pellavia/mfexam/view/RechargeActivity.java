/*
 * Lets the user pick a recharge amount by tapping one of six preset tiles or by typing a number,
 * and hands it to RechargePresenter. onClick and the text watcher both keep the presenter's amount
 * and the tile highlighting in step. isEditMoney records which of the two inputs supplied the
 * amount when the next step is pressed. The activity also serves the contract's view side by
 * showing a progress dialog and toasts and by starting activities on the presenter's behalf.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.RechargeContract;
import com.pellavia.mfexam.presenter.RechargePresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.right)
    TextView right;

    @Bind(R.id.money1)
    TextView money1;//10元

    @Bind(R.id.money6)
    TextView money6;//200

    @Bind(R.id.money3)
    TextView money3;//30

    @Bind(R.id.money2)
    TextView money2;//20

    @Bind(R.id.money4)
    TextView money4;//50

    @Bind(R.id.money5)
    TextView money5;//100

    @Bind(R.id.money_edit)
    EditText money_number;//金额

    /**
     * True once the text field holds text, and set back to false when a tile is tapped; it is
     * passed to commit so the presenter knows where the amount came from.
     */
    private boolean isEditMoney = false;

    @OnClick({R.id.back_img, R.id.money1, R.id.money2, R.id.money3, R.id.money4, R.id.money5, R.id.money6, R.id.money_next_tv})
    public void onClick(View view) {
        // Runs for every click, including back and next, so pressing next also clears the tile
        // highlight; it changes only colors, not the amount held by the presenter.
        reset();
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.money1:
                // click() empties the text field, which runs the watcher's reset() and
                // setMoney(0), so setMoney(10) must come after it or the tile's amount would be
                // overwritten with 0.
                click(view);
                mPresenter.setMoney(10);
                break;
            case R.id.money2:
                click(view);
                mPresenter.setMoney(20);
                break;
            case R.id.money3:
                click(view);
                mPresenter.setMoney(30);
                break;
            case R.id.money4:
                click(view);
                mPresenter.setMoney(50);
                break;
            case R.id.money5:
                click(view);
                mPresenter.setMoney(100);
                break;
            case R.id.money6:
                click(view);
                mPresenter.setMoney(200);
                break;
            case R.id.money_next_tv://下一步
                mPresenter.commit(isEditMoney, getContext());
                break;

        }
    }

    private void click(View view) {
        // Must come before the recoloring below, because the watcher triggered here calls reset(),
        // which would otherwise undo this tile's highlight.
        money_number.setText("");
        TextView money = (TextView) view;
        money.setTextColor(getResources().getColor(R.color.white));
        money.setBackgroundResource(R.drawable.recharge_radius2);
        // The emptied field leaves the flag as it was, since the watcher only ever sets it to
        // true, so it is cleared explicitly here.
        isEditMoney = false;
    }

    private void reset() {
        money1.setTextColor(getResources().getColor(R.color.light_blue));
        money2.setTextColor(getResources().getColor(R.color.light_blue));
        money3.setTextColor(getResources().getColor(R.color.light_blue));
        money4.setTextColor(getResources().getColor(R.color.light_blue));
        money5.setTextColor(getResources().getColor(R.color.light_blue));
        money6.setTextColor(getResources().getColor(R.color.light_blue));
        money1.setBackgroundResource(R.drawable.recharge_radius);
        money2.setBackgroundResource(R.drawable.recharge_radius);
        money3.setBackgroundResource(R.drawable.recharge_radius);
        money4.setBackgroundResource(R.drawable.recharge_radius);
        money5.setBackgroundResource(R.drawable.recharge_radius);
        money6.setBackgroundResource(R.drawable.recharge_radius);
    }

    @Override
    public void showLoading() {
        ProgressHUD.showDialogLoading(getContext(), true);
    }

    @Override
    public void hideLoading() {
        ProgressHUD.HideDialogLoading();
    }

    @Override
    public void showMessage(String msg) {
        GUtils.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RechargePresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("充值");
        money_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                reset();
                // The amount drops to 0 on every edit before the new text is read, so a cleared
                // field leaves 0 rather than the last tile's value.
                mPresenter.setMoney(0);//默认为0
                // Deleting all the text skips this branch, so isEditMoney keeps its last value;
                // for example, typing 5 and then deleting it leaves the flag true with an amount
                // of 0.
                if (charSequence.length() > 0) {
                    isEditMoney = true;
                    // Input is parsed as a whole number; non-digit text or a value past
                    // Integer.MAX_VALUE leaves the amount at 0.
                    try {
                        mPresenter.setMoney(Integer.parseInt(charSequence.toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {

    }
}
