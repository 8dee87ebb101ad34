/*
 * Pairs the registration view with its presenter. Both presenter calls take no arguments, so the
 * phone, code and password are exposed by the view's getters instead.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public class RegisterContract {
    public interface View extends BaseView {
        String getPhone();

        String getCode();

        String getPwd();

        void showCodeDialog(String mobile);
    }

    public interface Presenter {
        void getVerificationCode();

        void register();
    }
}
