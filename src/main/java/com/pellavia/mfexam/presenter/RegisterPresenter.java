/*
 * Drives the register screen in two steps: requesting a verification code for the entered phone,
 * then submitting phone, password and code to the register call. Each action reads and checks its
 * inputs from the view, shows a loading indicator and subscribes one of two shared observers. Both
 * observers hide the indicator on completion or error and show the error's message on failure.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.RegisterContract;
import com.pellavia.mfexam.entity.CodeEntity;

import rx.Observer;

public class RegisterPresenter extends BasePresenter<BaseModel, RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVerificationCode() {
        final String phone =mRootView.getPhone();
        // An empty phone stops here after a prompt, before any loading indicator or request.
        if (TextUtils.isEmpty(phone)){
            mRootView.showMessage("请输入手机号码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getCode("exam_v3","verificationCode",phone),observer));
    }

    private Observer<WrapperRspEntity<CodeEntity>> observer =new Observer<WrapperRspEntity<CodeEntity>>() {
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
        public void onNext(WrapperRspEntity<CodeEntity> codeEntityWrapperRspEntity) {
            // The server's message is shown whatever the response code, because this observer does
            // not inspect it.
            mRootView.showMessage(codeEntityWrapperRspEntity.getMsg());
        }
    };

    @Override
    public void register() {
        final String phone =mRootView.getPhone();
        final String new_pwd =mRootView.getPwd();
        final String messageVercode =mRootView.getCode();
        // Checks run in the order phone, password, code, so only the first missing field is
        // reported.
        if (TextUtils.isEmpty(phone)){
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(new_pwd)){
            mRootView.showMessage("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(messageVercode)){
            mRootView.showMessage("请输入验证码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().register("exam_v3","register",phone,new_pwd,messageVercode),registerObserver));
    }

    private Observer<WrapperRspEntity<String>> registerObserver =new Observer<WrapperRspEntity<String>>() {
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
        public void onNext(WrapperRspEntity<String> loginEntityWrapperRspEntity) {
            // A code of 0 counts as success: the message is shown and the view is closed with
            // killMyself. Any other code only shows the message and leaves the form open for
            // another attempt.
            if (loginEntityWrapperRspEntity.getCode() == 0) {
                mRootView.showMessage(loginEntityWrapperRspEntity.getMsg());
                mRootView.killMyself();
            }else {
                mRootView.showMessage(loginEntityWrapperRspEntity.getMsg());
            }
        }
    };
}
