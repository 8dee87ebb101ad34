/*
 * One question page: the presenter builds a SubjectAdapter from a Context and passes the
 * QuestionEntity to setInfo. The view shows, deletes or edits the note.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.progress.CallBack2;

public class ExaminationFContract {
    public interface View extends BaseView {
        void setInfo(QuestionEntity questionEntity);
        void showNote(String note);
        void deleteNote();
        void showBiJiDialog(CallBack2 pop);
        /**
         * Takes a whole QuestionEntity rather than separate analysis and note strings.
         */
        void updataAnalysisAndNote(QuestionEntity entity);
        void setAdapter(SubjectAdapter pagerAdapter);
    }

    public interface Presenter {
        void initAdapter(Context activity);
    }

}
