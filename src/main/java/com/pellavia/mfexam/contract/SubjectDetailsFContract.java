/*
 * Pairs a single question page with its presenter. The view gets a SubjectAdapter and is filled
 * from a QuestionEntity. It shows, refreshes or deletes the note and answers isShowNote about
 * whether notes appear. Adding and deleting a note each go through a dialog that answers on
 * CallBack2 or CallBack.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;

public class SubjectDetailsFContract {

    public interface View extends BaseView {
        //设置适配器
        void setAdapter(SubjectAdapter adapter);

        //设置题目相关信息
        void setInfo(QuestionEntity questionEntity);

        //展示笔记
        void showNote(String note);

        //修改笔记解析
        void updataAnalysisAndNote(QuestionEntity questionEntity);

        //    删除笔记
        void deleteNote();

        //        是否需要展示笔记
        boolean isShowNote();

        // 添加笔记Dialog
        void showBiJiDialog(String content, CallBack2 callBack);

        // 删除笔记Dialog
        void showDeleteBiJiDialog(CallBack callBack);


    }

    public interface Presenter {
        // 初始化适配器
        void initAdapter(Context context);
    }
}
