/*
 * Drives a payment screen: the price comes from the launching Intent and is shown at once, commit
 * requests order data for that price and the chosen channel, and the returned charge is handed to
 * the view to start payment. The outcome then arrives through onActivityResult, which hides the
 * loading indicator and reports it, opening the user's own page only on success. The channel is
 * read when commit builds the request, so setChannel must come before commit.
 */
package com.pellavia.mfexam.presenter;

import android.app.Activity;
import android.content.Intent;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.PayContract;
import com.pellavia.mfexam.entity.PayEntity;
import com.pingplusplus.android.Pingpp;

import rx.Observer;

public class PayPresenter extends BasePresenter<BaseModel, PayContract.View> implements PayContract.Presenter {

    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    /**
     * 0 makes commit send "wx"; any other value, such as 1 or 5, sends "alipay".
     */
    private int channel = 0;
    private int price = 0;

    public PayPresenter(PayContract.View rootView, Intent intent) {
        super(rootView);
        // A missing extra leaves the price at 0; it is sent and shown as a decimal string, so 1500
        // becomes "1500".
        price = intent.getIntExtra("int", 0);
        mRootView.setMoney(price + "");
    }

    private Observer<WrapperRspEntity<PayEntity>> buyObserver = new Observer<WrapperRspEntity<PayEntity>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<PayEntity> payEntityWrapperRspEntity) {
            // Hands the charge object from the response body to the view, which starts payment;
            // the result comes back through onActivityResult.
            mRootView.startPay(payEntityWrapperRspEntity.getData().ch);
        }
    };

    public void commit() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getOrderInfo("exam_v3", "getOrderInfo", price + "", channel == 0 ? CHANNEL_WECHAT : CHANNEL_ALIPAY), buyObserver));
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and result codes other than RESULT_OK, are ignored
        // here.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" 表示 [支付成功]
                 * "fail"    表示 [支付失败]
                 * "cancel"  表示 [用户取消]
                 * "invalid" 表示 [该支付方式不可用]
                 */
                String errorMsg = data.getExtras().getString("error_msg");
                mRootView.hideLoading();
                // A result string matching none of the four branches only hides the loading
                // indicator.
                if (result.equals("success")) {
                    mRootView.showMessage("支付成功!");
                    mRootView.startMine();
                } else if (result.equals("fail")) {
                    mRootView.showMessage("支付失败，错误信息:" + errorMsg);
                } else if (result.equals("cancel")) {
                    mRootView.showMessage("取消支付");
                } else if (result.equals("invalid")) {
                    mRootView.showMessage("支付插件未安装");
                }
            }
        }
    }
}
