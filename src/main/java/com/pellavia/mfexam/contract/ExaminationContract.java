/*
 * Exam screen: the presenter builds a QuestionFragmentAdapter from a Context and FragmentManager.
 * Through the view it then reads and moves the current page, sets the title, toggles click
 * handling, opens sharing and shows dialogs.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.pellavia.mfexam.adapter.QuestionFragmentAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.torletor.ShareBean;

public class ExaminationContract {
    public interface View extends BaseView {
        /**
         * The page index the presenter reads here and writes through setCurrentItem.
         */
        int getCurrentItem();

        void setCurrentItem(int currentItem);

        void setTitle(String title);

        void setAdapter(QuestionFragmentAdapter questionFragmentAdapter);

        void showProgressLoding();

        void hideProgressLoding();

        void showEmpty();

        void setOnClick(boolean isOpen);

        /**
         * Dialogs report the user's choice back through CallBack2, or CallBack for the start
         * dialog.
         */
        void showDialog(CallBack2 pop);

        void openShare(ShareBean bean);

        void showBiJiDialog(String note,CallBack2 pop);

        void showStartDialog(CallBack pop);
    }

    public interface Presenter {
        void initAdapter(Context mContext, FragmentManager supportFragmentManager);
    }
}
