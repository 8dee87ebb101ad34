/*
 * Like UpdataPhoneContract, but the view supplies getCode instead of a phone. It also adds
 * startJishi and stopJishi as a start-stop pair and setMiao, which takes a string. commit again
 * receives a Context.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.progress.CallBack;

public class UpdataPhoneContract2 {
    public interface View extends BaseView {
        String getCode();

        void setNowPhone(String phone);

        void showCodeDialog(String phone, CallBack callBack);

        void startJishi();

        void stopJishi();

        void setMiao(String miao);
    }

    public interface Presenter {
        void commit(Context context);
    }
}
