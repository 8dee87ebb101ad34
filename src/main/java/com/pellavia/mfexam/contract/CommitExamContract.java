/*
 * Screen shown after an exam is submitted: the presenter fills in result figures, time and title,
 * share data, and a TitleCatalogueFAdapter built from a Context.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.PieDataEntity;
import com.torletor.ShareBean;

import java.util.List;

public class CommitExamContract {
    public interface View extends BaseView {
        void hideProgressLoding();

        void showProgressLoding();

        /**
         * Correct, wrong and unanswered counts arrive as display strings, alongside the
         * PieDataEntity list.
         */
        void setDetails(String correct, String wrong, String unanswered, List<PieDataEntity> list);

        void setInfo(String time, String title);

        void openShare(ShareBean shareBean);

        void showEmpty();

        void setAdapter(TitleCatalogueFAdapter titleCatalogueFAdapter);
    }

    public interface Presenter {
        void initAdapter(Context mContext);
    }
}
