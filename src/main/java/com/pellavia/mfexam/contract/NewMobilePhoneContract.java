/*
 * Phone change screen: the presenter reads phone and code from the view. Only commit takes a
 * Context.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;

public class NewMobilePhoneContract {
    public interface View extends BaseView {
        String getPhone();

        String getCode();

        void showCodeDialog(String s);
    }

    public interface Presenter {

        void getCode();

        void commit(Context context);
    }
}
