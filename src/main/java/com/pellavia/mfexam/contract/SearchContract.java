/*
 * Pairs the search screen with its presenter. The presenter builds a SearchPresenter.SearchAdapter
 * for the view, and the view exposes progress and empty-page states.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.SearchPresenter;

public class SearchContract {
    public interface View extends BaseView {
        String getSearchText();

        // 设置适配器
        void setAdapter(SearchPresenter.SearchAdapter adapter);

        // 加载进度条
        void showProgressLoading();

        // 隐藏进度条
        void hideProgressLoading();

        // 展示空页面
        void showEmpty();
    }

    public interface Presenter {
        //  初始化适配器
        void initAdapter(Context context);

        /**
         * Takes no text of its own; the view supplies that through getSearchText, and only the
         * boolean flag comes in here.
         */
        void search(boolean isNew);
    }
}
