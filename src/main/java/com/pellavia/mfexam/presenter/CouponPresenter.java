/*
 * Builds the coupon screen's pager: three coupon list fragments for categories 1, 2 and 3, each
 * given the isBuy flag from the launching Intent and titled 可用, 已用 and 过期 in that order.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CouponContract;
import com.pellavia.mfexam.view.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends BasePresenter<BaseModel, CouponContract.View> implements CouponContract.Presenter {
    private boolean isBuy = false;

    public CouponPresenter(CouponContract.View rootView, Intent intent) {
        super(rootView);
        // The extra defaults to false, so coupon taps open the purchase screen only when the
        // caller sets it.
        this.isBuy = intent.getBooleanExtra("boolean",false);
    }

    @Override
    public void initAdapter(Context context, FragmentManager fragmentManager) {
        // The fragments are created once here, and getItem hands back these same instances.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(CouponFragment.instance(CouponFPresenter.COUPON_TYPE1,isBuy));
        fragments.add(CouponFragment.instance(CouponFPresenter.COUPON_TYPE2,isBuy));
        fragments.add(CouponFragment.instance(CouponFPresenter.COUPON_TYPE3,isBuy));

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager) {
            // TITLES is indexed by position, so it must keep the same length and order as the
            // fragments list.
            private final String[] TITLES = {"可用", "已用", "过期"};
            @Override
            public  int getCount() {
                return fragments.size() ;
            }
            @Override
            public CharSequence  getPageTitle(int position) {
                return TITLES[position ];
            }
            @Override
            public Fragment getItem(int position) {
                return  fragments.get(position);
            }
        };
        mRootView.setAdapter(adapter);
    }



}
