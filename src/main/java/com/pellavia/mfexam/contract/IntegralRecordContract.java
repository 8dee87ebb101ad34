/*
 * Record list screen: the presenter builds an IntegralRecordAdapter from a Context.
 * Implementations must use the name initAadapter exactly as it is spelled.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.IntegralRecordPresenter;

public class IntegralRecordContract {
    public interface View extends BaseView {
        void setAdapter(IntegralRecordPresenter.IntegralRecordAdapter integralRecordAadapter);
    }

    public interface Presenter {
        void initAadapter(Context mContext);
    }
}
