/*
 * Login screen: the presenter reads account and password from the view, handles third-party login
 * details and calls startMain. showFreeTrial takes a boolean.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;

public class LoginContract {
    public interface View extends BaseView {
        String getAccount();

        String getPassWord();

        void startMain();

        void showFreeTrial(boolean isLook);
    }

    public interface Presenter {
        void initData();

        void login();

        void onClick(int type, Context mContext);

        void thirdParty(String uid, String userName, String sex, String imgUrl);
    }
}
