/*
 * Paged coupon screen: the presenter builds a FragmentPagerAdapter from a Context and the given
 * inner FragmentManager, and the view receives it through setAdapter.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellavia.mfexam.base.BaseView;

public class CouponContract {
    public interface View extends BaseView {
        void setAdapter(FragmentPagerAdapter mAdapter);
    }

    public interface Presenter {
        void initAdapter(Context mContext, FragmentManager      innerFragmentManager);
    }
}
