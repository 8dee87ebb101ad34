/*
 * Points mall screen: the presenter builds a StartAdapter and a CommodityAdapter from a Context.
 * The view receives both in one setAdapter call.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.CommodityEntity;
import com.pellavia.mfexam.presenter.IntegralMallPresenter;
import com.pellavia.mfexam.progress.CallBack;

public class IntegralMallContract {
    public interface View extends BaseView {
        void setIntegral();

        void hideProgressLoading();

        void showProgressLoading();

        void setAdapter(StartAdapter startAadapter, IntegralMallPresenter.CommodityAdapter commodityAadapter);

        /**
         * Receives the chosen CommodityEntity, and the dialog's answer returns through the
         * CallBack.
         */
        void showExchangeDialog(CommodityEntity commodityEntity, CallBack callBack);
    }

    public interface Presenter {
        void initAdapter(Context mContext);
    }
}
