/*
 * Payment screen: the view shows the amount and receives a charge string. The Presenter interface
 * declares no methods.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public class PayContract {
    public interface View extends BaseView {
        void setMoney(String money);

        void startMine();

        void startPay(String charge);
    }

    public interface Presenter {

    }
}
