/*
 * Drives a password-reset screen. It reads the phone, new password and verification code from the
 * view and checks them locally, then sends either a code request or the reset request through
 * ApiHelper. Each request first shows the view's loading indicator, and the matching observer
 * hides it again on completion or on error. Both observers are fields, so every call of their
 * method reuses the same instance.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.ForgetPwdContract;
import com.pellavia.mfexam.entity.CodeEntity;

import rx.Observer;

public class ForgetPwdPresenter extends BasePresenter<BaseModel, ForgetPwdContract.View> implements ForgetPwdContract.Presenter{


    public ForgetPwdPresenter(ForgetPwdContract.View mRootView) {
        super(mRootView);
    }

    @Override
    public void commit() {
        String phone = mRootView.getPhone();
        String new_pwd = mRootView.getPassWord();
        String messageVercode = mRootView.getCode();
        // Checks run in the order phone, password, code. The first null or empty value shows its
        // prompt and returns, so no request is sent and loading is never shown.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(new_pwd)) {
            mRootView.showMessage("请输入新的密码");
            return;
        }
        if (TextUtils.isEmpty(messageVercode)) {
            mRootView.showMessage("请输入验证码");
            return;
        }
        mRootView.showLoading();

        // This request is reached only when all three values are non-empty, and
        // forgetPasswordObserver handles the reply.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(
                ApiHelper.getService().forgetPassword("exam_v3", "forgetpassword", phone, new_pwd,messageVercode), forgetPasswordObserver));
    }

    @Override
    public void getCode() {
        String phone = mRootView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(
                ApiHelper.getService().getCode("exam_v3", "verificationCode", phone), observer));
    }

    /**
     * Handles the reply to getCode. The server's message is shown whatever its code, so success
     * and failure both reach the user only as text.
     */
    private Observer<WrapperRspEntity<CodeEntity>> observer = new Observer<WrapperRspEntity<CodeEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<CodeEntity> data) {
            mRootView.showMessage(data.getMsg());
        }
    };
    private Observer<WrapperRspEntity<String>> forgetPasswordObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            // Only a code of 0 counts as success, and the view is then asked to killMyself. Any
            // other code keeps the screen open and shows the server's message.
            if (data.getCode() == 0) {
                mRootView.showMessage("修改密码成功");
                mRootView.killMyself();
            } else {
                mRootView.showMessage(data.getMsg());
            }
        }
    };
}
