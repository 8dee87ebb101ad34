/*
 * One coupon list page: the presenter builds a CouponFPresenter.CouponAdapter from the Context it
 * is given, for the view's setAdapter.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.CouponFPresenter;

public class CouponFContract {
    public interface View extends BaseView {
        void setAdapter(CouponFPresenter.CouponAdapter couponAdapter);
    }

    public interface Presenter {
        void initAdapter(Context activity);
    }
}
