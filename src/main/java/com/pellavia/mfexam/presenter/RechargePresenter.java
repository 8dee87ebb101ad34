/*
 * Checks the top-up amount set through setMoney, which starts at 0, and opens PayActivity with it
 * under the extra key "int".
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.RechargeContract;
import com.pellavia.mfexam.view.PayActivity;

public class RechargePresenter extends BasePresenter<BaseModel, RechargeContract.View> implements RechargeContract.Presenter {
    private int money = 0;

    public RechargePresenter(RechargeContract.View rootView) {
        super(rootView);
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * A positive amount is always passed on. Otherwise the pay screen opens only when isEditMoney
     * is true, still carrying the non-positive amount. In any other case a prompt to fill in an
     * amount is shown and nothing is launched.
     */
    public void commit(boolean isEditMoney, Context context) {
        Intent intent =new Intent();
        if (money>0) {
            intent.putExtra("int",money);
        }else {
            if (isEditMoney) {
                intent.putExtra("int",money);
            }else {
                mRootView.showMessage("请填写金额");
                return ;
            }
        }
        intent.setClass(context, PayActivity.class);
        mRootView.launchActivity(intent);
    }
}
