/*
 * Links the account details screen and its presenter: the presenter builds an
 * AccountDetailsAdapter from a Context, and the view receives it through setAdapter.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.AccountDetailsPresenter;

public class AccountDetailsContract {
    public interface View extends BaseView {
        void setAdapter(AccountDetailsPresenter.AccountDetailsAdapter accountDetailsAdapter);
    }

    public interface Presenter {
        void initAdapter(Context context);
    }
}
