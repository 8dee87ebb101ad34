/*
 * Order-confirmation screen for buying a book, with BuyBookPresenter handling the logic. getIntent
 * builds the launch intent with a BookEntity under "data_key", and the presenter receives that
 * launch intent when it is created. setBookInfo fills in the book name, price, question count and
 * balance. The coupon row opens CouponActivity. A later intent, such as one built by getNewIntent,
 * reaches updataCouponInfo through onNewIntent. setCouponInfo and setUserMoney let the presenter
 * refresh the displayed amounts.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.BuyBookContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.presenter.BuyBookPresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class BuyBookActivity extends BaseActivity<BuyBookPresenter> implements BuyBookContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.xuanzhe_img)
    TextView xuanzhe_img;
    @Bind(R.id.shuoming_tv)
    TextView shuoming_tv;
    @Bind(R.id.timu_shu)
    TextView timu_shu;
    @Bind(R.id.money_num_tv2)
    TextView money_num_tv2;
    @Bind(R.id.money_num_tv1)
    TextView money_num_tv1;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.youhuijuan_tv)
    TextView youhuijuan_tv;

    @OnClick({R.id.back_img, R.id.uhj_ll, R.id.quedingzhifu_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quedingzhifu_tv:
                // Payment is delegated entirely to the presenter, which receives this activity's
                // context.
                mPresenter.buy(getContext());
                break;
            case R.id.uhj_ll:
                // The true "boolean" extra is the only data sent to CouponActivity; no book or
                // price goes with it.
                Intent intent = new Intent(getContext(), CouponActivity.class);
                intent.putExtra("boolean", true);//标识字段
                launchActivity(intent);
                break;
            case R.id.back_img:
                killMyself();
                break;
        }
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
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_book;
    }

    @Override
    public void initPresenter() {
        // Passing the launch intent lets the presenter read the extras put there by getIntent.
        mPresenter = new BuyBookPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("确认订单");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the original launch intent after this, so the new intent is
        // handed straight to the presenter.
        mPresenter.updataCouponInfo(intent);
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void setBookInfo(BookEntity data) {
        shuoming_tv.setText("《" + data.catname + "》");
        // Both price labels start at the full price. money_num_tv2 is later replaced by the second
        // argument of setCouponInfo.
        money_num_tv1.setText(data.price + "元");
        timu_shu.setText(data.num + "道题");
        money_num_tv2.setText(data.price + "元");
        // The balance is read from the stored user record at this moment; setUserMoney can
        // overwrite it later.
        xuanzhe_img.setText("¥" + UserInfoUtils.getInstance().readUserInfo().userMoney);
    }

    @Override
    public void setCouponInfo(String money, String couponMoney) {
        // Both strings are shown exactly as given, with no "元" suffix added, unlike setBookInfo.
        youhuijuan_tv.setText(money);
        money_num_tv2.setText(couponMoney);
    }

    @Override
    public void setUserMoney(String userMoney) {
        xuanzhe_img.setText("¥" + userMoney);
    }

    /**
     * putExtra accepts the entity, so BookEntity is Serializable or Parcelable.
     */
    public static Intent getIntent(Context context, @NonNull BookEntity data) {
        Intent intent = new Intent(context, BuyBookActivity.class);
        intent.putExtra("data_key", data);
        return intent;
    }

    /**
     * Uses "COUPONDATA_KEY" rather than "data_key", so a coupon intent and a book intent store
     * their entities under different keys.
     */
    public static Intent getNewIntent(Context context, @NonNull CouponEntity data) {
        Intent intent = new Intent(context, BuyBookActivity.class);
        intent.putExtra("COUPONDATA_KEY", data);
        return intent;
    }
}
