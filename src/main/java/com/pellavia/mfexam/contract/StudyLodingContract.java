/*
 * Pairs a view that receives a StudyLodingPresenter.StudyLodingAdapter with a presenter whose only
 * call is initAdapter(Context), so the contract depends on that presenter class.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.StudyLodingPresenter;

public class StudyLodingContract {
    public interface View extends BaseView {
        //设置适配器
        void setAdapter(StudyLodingPresenter.StudyLodingAdapter adapter);
    }

    public interface Presenter {
        // 初始化适配器
        void initAdapter(Context context);
    }
}
