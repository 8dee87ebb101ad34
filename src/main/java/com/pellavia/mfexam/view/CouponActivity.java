/*
 * Shows a tab strip over a ViewPager. initView hides the right text and sets the title. initData
 * has the presenter build a FragmentPagerAdapter on the support FragmentManager. That adapter
 * comes back through setAdapter, which attaches it to the pager and then links the tab strip to
 * that pager. Only the back button is handled, and it finishes the activity.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.CouponContract;
import com.pellavia.mfexam.presenter.CouponPresenter;
import com.pellavia.mfexam.weight.PagerSlidingTabStrip;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View {
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    /**
     * Left empty: this screen shows no loading indicator of its own, so these calls have no
     * visible effect.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initPresenter() {
        // The presenter is created from the launching Intent and must exist before initData calls
        // it.
        mPresenter = new CouponPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        //禁用左滑退出
        setSwipeBackEnableFalse();
        StatusBarUtil.setColor(this, ContextCompat.getColor(getContext(), R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("优惠券");
    }

    @Override
    public void initData() {
        mPresenter.initAdapter(getContext(), getSupportFragmentManager());
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        // Keeps up to three pages on each side of the current one, so switching between nearby
        // tabs does not tear down their views.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }
}
