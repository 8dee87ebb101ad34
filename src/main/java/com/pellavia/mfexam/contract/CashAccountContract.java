/*
 * The presenter fetches user info. The view's setUserMoney takes no argument, so the amount does
 * not travel through this call.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public class CashAccountContract {
    public interface View extends BaseView {
        void setUserMoney();

    }

    public interface Presenter {
        void getUserInfo();

    }
}
