/*
 * Pairs the phone-change screen with its presenter. commit receives a Context, and the phone comes
 * from getPhone. showCodeDialog reports back through the CallBack it is given.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.progress.CallBack;

public class UpdataPhoneContract {
    public interface View extends BaseView {
        String getPhone();

        void setNowPhone(String phone);

        void showCodeDialog(String phone, CallBack callBack);
    }

    public interface Presenter {
        void commit(Context context);
    }
}
