/*
 * Pairs the password-change screen with its presenter; commit takes no arguments, so the old, new
 * and other passwords come from the view's three getters.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public class UpdataPwdContract {
    public interface View extends BaseView {
        String getOldPwd();

        String getNewPwd();

        String getOtherPwd();
    }

    public interface Presenter {
        void commit();
    }
}
