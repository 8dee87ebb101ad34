/*
 * getCode appears on both sides. The presenter's version takes no arguments and returns nothing,
 * while the view's returns a String.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public class ForgetPwdContract {
    public interface View extends BaseView {
        String getPhone();
        String getPassWord();
        void showCodeDialog(String msg);
        void startLogin();
        String getCode();
    }

    public interface Presenter {
        void getCode();
        void commit();
    }
}
