/*
 * Second step of the phone change: the typed code must match the stored one before
 * NewMobilePhoneActivity opens. The stored code comes first from the Intent, and getCode replaces
 * it with the code from each successful resend. A successful resend also starts a 60-second
 * countdown on the view. isRun, set when the codes match, stops the countdown from updating the
 * view, and onDestroy cancels the timer.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataPhoneContract2;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.NewMobilePhoneActivity;

import rx.Observer;

public class UpdataPhonePresenter2 extends BasePresenter<BaseModel, UpdataPhoneContract2.View> implements UpdataPhoneContract2
        .Presenter {
    private String phone;
    /**
     * Expected code: the "string" extra at first, then replaced by each successful getCode
     * response.
     */
    private String code;
    /**
     * Set once the codes match, so later timer callbacks leave the view alone.
     */
    private boolean isRun = false;


    public UpdataPhonePresenter2(UpdataPhoneContract2.View view, Intent intent) {
        super(view);
        code = intent.getStringExtra("string");
        phone = UserInfoUtils.getInstance().readUserInfo().mobile;
        mRootView.setNowPhone("我们已经向你的手机号码" + phone + "发送了一条验证短信");
    }

    @Override
    public void commit(Context context) {
        String code = mRootView.getCode();
        // The match is exact and case-sensitive; any difference shows a mismatch message and keeps
        // the screen open.
        if (!code.equals(this.code)) {
            mRootView.showMessage("验证码不一致");
        } else {
            isRun = true;
            mRootView.launchActivity(new Intent(context, NewMobilePhoneActivity.class));
            mRootView.killMyself();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void getCode() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getCode("exam_v3","verificationCode",phone), observer));
    }

    /**
     * Counts 60 seconds in steps of one second; for example, a tick at 59400 ms shows 59 because
     * of integer division.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isRun)
                mRootView.setMiao(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // On finish stopJishi is called, unless the codes have already matched.
            if (!isRun)
                mRootView.stopJishi();
        }
    };

    private Observer<WrapperRspEntity<CodeEntity>> observer = new Observer<WrapperRspEntity<CodeEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {

            mRootView.hideLoading();
            mRootView.showMessage(throwable.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<CodeEntity> entity) {
            code = entity.getData().code;
            mRootView.hideLoading();
            mRootView.showMessage(entity.getMsg());
            mRootView.startJishi();
            // Each successful resend replaces the stored code and restarts the 60-second
            // countdown.
            countDownTimer.start();
        }
    };

}
