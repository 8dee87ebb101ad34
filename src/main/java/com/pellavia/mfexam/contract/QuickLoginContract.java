/*
 * Code login screen: the presenter asks for a code and commits using phone and code read from the
 * view, and the view offers startMain.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public class QuickLoginContract {
    public interface View extends  BaseView {

        String getPhone();

        void showCodeDialog(String s);

        void startMain();

        String getCode();
    }

    public interface Presenter {
        void getVerificationCode();
        void commit();
    }
}
