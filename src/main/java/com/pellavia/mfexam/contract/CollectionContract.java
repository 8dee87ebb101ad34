/*
 * Collection screen: the presenter builds a CollectionAdapter from a Context. The view shows
 * progress and empty states, and a delete confirmation that answers through the given CallBack.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.CollectionPresenter;
import com.pellavia.mfexam.progress.CallBack;

public class CollectionContract {
    public interface View extends BaseView {

        void hideProgressLoding();

        void showProgressLoding();

        void setAdapter(CollectionPresenter.CollectionAdapter collectionAadapter);

        void showDeleteDialog(CallBack callBack);

        void showEmpty();
    }

    public interface Presenter {
        void initAdapter(Context mContext);
    }
}
