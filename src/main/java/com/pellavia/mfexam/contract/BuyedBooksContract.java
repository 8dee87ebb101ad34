/*
 * Purchased books screen: the presenter builds a BuyedBooksAdapter from a Context for the view's
 * setAdapter, and the view also offers showEmpty.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.BuyedBooksPresenter;

public class BuyedBooksContract {
    public interface View extends BaseView {
        void setAdapter(BuyedBooksPresenter.BuyedBooksAdapter buyedBooksAdapter);
        void showEmpty();
    }

    public interface Presenter {
        void initAdapter(Context context);
    }
}
