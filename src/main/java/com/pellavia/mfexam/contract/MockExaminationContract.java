/*
 * Mock exam screen: the presenter builds a MockExaminationAdapter from a Context. The view shows
 * progress and empty states, and a delete dialog.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.MockExaminationPresenter;
import com.pellavia.mfexam.progress.CallBack;

public class MockExaminationContract {
    public interface View extends BaseView{
        void hideProgressLoding();

        void showProgressLoding();

        void showEmpty();

        void setAdapter(MockExaminationPresenter.MockExaminationAdapter mockExaminationAdapter);

        /**
         * The dialog receives catname for display and answers through the CallBack.
         */
        void showDeleteDialog(String catname, CallBack callBack);
    }

    public interface Presenter {
        void initAdapter(Context mContext);
    }
}
