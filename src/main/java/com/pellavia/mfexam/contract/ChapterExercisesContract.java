/*
 * Chapter exercise screen: the presenter builds an expandable adapter from a Context. The view
 * shows header figures, progress and empty states.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public class ChapterExercisesContract {
    public interface View extends BaseView {
        /**
         * Counts and accuracy arrive as display strings, together with the numeric accuracyValue.
         */
        void setHaed(String doneCount, String totalCount,
                     String accuracy, float accuracyValue);
        void hideProgressLoding();

        void showProgressLoding();

        void showEmpty();

        void setAdapter(BaseExpandableAdapter exerciseAdapter);

    }

    public interface Presenter {
        void initAdapter(Context mContext);
    }
}
