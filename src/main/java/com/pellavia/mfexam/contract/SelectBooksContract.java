/*
 * Pairs the book-selection screen with its presenter. initAdapter builds a
 * SelectBooksPresenter.SelectBooksAdapter, which the view receives through setAdapter. getBooks
 * takes no arguments, and showEmpty covers the case with nothing to list.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.SelectBooksPresenter;

public class SelectBooksContract {


    public interface Presenter {
        // 初始化适配器
        void initAdapter(Context context);

        //  获取书籍信息
        void getBooks();
    }

    public interface View extends BaseView {
        //  设置适配器
        void setAdapter(SelectBooksPresenter.SelectBooksAdapter adapter);

        // 展示空页面
        void showEmpty();
    }
}
