/*
 * Notes screen: the presenter builds a MineNoteAdapter from a Context. The view shows progress and
 * empty states, and a delete confirmation that answers through the given CallBack.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.MineNotePresenter;
import com.pellavia.mfexam.progress.CallBack;

public class MineNoteContract {
    public interface View extends BaseView {

        void hideProgressLoding();

        void showProgressLoding();

        void setAdapter(MineNotePresenter.MineNoteAdapter baseQuickAdapter);

        void showDeleteDialog(CallBack callBack);

        void showEmpty();
    }

    public interface Presenter {
        void initAdapter(Context mContext);
    }
}
