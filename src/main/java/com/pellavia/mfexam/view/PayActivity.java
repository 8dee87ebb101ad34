/*
 * Payment screen where the user picks one of two channels, sees the amount and confirms.
 * PayPresenter is built with the launching intent. Channel rows and check images both call reset,
 * mark one image, and pass 0 or 1 to mPresenter.setChannel, so at most one image shows the
 * selected drawable. The presenter reaches back through setMoney, startPay, startMine and the
 * loading and message methods, and activity results are forwarded to it.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GActivityManager;
import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.PayContract;
import com.pellavia.mfexam.presenter.PayPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;
import com.pingplusplus.android.Pingpp;

public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {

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
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Bind(R.id.hxzf_ll)
    LinearLayout hxzf_ll;
    @Bind(R.id.xuanzhe_img)
    ImageView xuanzhe_img1;
    @Bind(R.id.xuanzhe_img2)
    ImageView xuanzhe_img2;
    @Bind(R.id.money_num_tv1)
    TextView money_tv1;
    @Bind(R.id.money_num_tv2)
    TextView money_tv2;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;

    @OnClick({R.id.back_img, R.id.wx_ll, R.id.zfb_ll, R.id.quedingzhifu_tv})
    public void onClick(View view) {
        // quedingzhifu_tv confirms and back_img closes. wx_ll pairs channel 0 with xuanzhe_img1,
        // and zfb_ll pairs channel 1 with xuanzhe_img2. These are the same pairs mOnClickListener
        // uses for the images themselves.
        switch (view.getId()) {
            case R.id.quedingzhifu_tv:
                mPresenter.commit();
                break;
            case R.id.back_img:
                killMyself();
                break;
            case R.id.wx_ll:
                reset();
                xuanzhe_img1.setBackgroundResource(R.drawable.xuanzhong);
                mPresenter.setChannel(0);
                break;
            case R.id.zfb_ll:
                reset();
                xuanzhe_img2.setBackgroundResource(R.drawable.xuanzhong);
                mPresenter.setChannel(1);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initPresenter() {
        // getIntent() is handed over so the presenter can read what the launching screen put in
        // the intent.
        mPresenter = new PayPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("支付订单");
        // The images get their own listener in addition to the row clicks, and both paths give the
        // same selection.
        xuanzhe_img1.setOnClickListener(mOnClickListener);
        xuanzhe_img2.setOnClickListener(mOnClickListener);
        hxzf_ll.setVisibility(View.GONE);
    }

    /**
     * Every selection path calls this first, so tapping the option that is already selected keeps
     * it selected rather than toggling it off.
     */
    private void reset() {
        xuanzhe_img1.setBackgroundResource(R.drawable.weixuanzhong);
        xuanzhe_img2.setBackgroundResource(R.drawable.weixuanzhong);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // reset runs before the id check, so both marks are cleared before one is set again.
            reset();
            switch (vid) {
                case R.id.xuanzhe_img:
                    xuanzhe_img1.setBackgroundResource(R.drawable.xuanzhong);
                    mPresenter.setChannel(0);
                    break;
                case R.id.xuanzhe_img2:
                    xuanzhe_img2.setBackgroundResource(R.drawable.xuanzhong);
                    mPresenter.setChannel(1);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first; then every result goes to the presenter unchanged, and the
        // presenter decides what the codes mean.
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setMoney(String money) {
        // Prefixes the yen sign, so money "12.50" is shown as ¥12.50. Only money_tv1 is written
        // here.
        money_tv1.setText("¥" + money);
    }

    @Override
    public void startPay(String ch) {
        // ch is passed unchanged to Pingpp.createPayment, with this activity as the host.
        Pingpp.createPayment(this, ch);
    }

    @Override
    public void startMine() {
        // Activities are closed by full class-name strings, so renaming CashAccountActivity or
        // RechargeActivity needs these strings updated. The CashAccountActivity close is requested
        // before a new one is started, then RechargeActivity is closed and this screen finishes.
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.CashAccountActivity");
        launchActivity(new Intent(getContext(), CashAccountActivity.class));
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.RechargeActivity");
        killMyself();
    }
}
