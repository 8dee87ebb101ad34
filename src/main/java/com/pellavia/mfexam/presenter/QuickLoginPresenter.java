/*
 * Handles login by phone and SMS code: getVerificationCode asks the server to send a code, and
 * commit submits phone and code to log in. Each checks its inputs first and shows a prompt instead
 * of sending when one is empty. A successful login stores the returned user, opens the main screen
 * and closes this one, while the code request only shows the server's message.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.QuickLoginContract;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

public class QuickLoginPresenter extends BasePresenter<BaseModel, QuickLoginContract.View> implements QuickLoginContract.Presenter {
    public QuickLoginPresenter(QuickLoginContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVerificationCode() {
        String phone = mRootView.getPhone();
        // TextUtils.isEmpty treats both null and "" as empty, so in that case neither the request
        // nor the loading indicator starts.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号码");
            return;
        }

        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getCode("exam_v3", "verificationCode", phone), observer));
    }

    @Override
    public void commit() {
        String phone = mRootView.getPhone();
        String messageVercode = mRootView.getCode();

        // The phone is checked before the code, so with both empty only the phone prompt appears.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(messageVercode)) {
            mRootView.showMessage("请输入验证码");
            return;
        }

        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .quickLogin("exam_v3", "quickLogin", phone, messageVercode), quickLoginObserver));
    }

    private Observer<WrapperRspEntity<UserEntity>> quickLoginObserver = new Observer<WrapperRspEntity<UserEntity>>() {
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
        public void onNext(WrapperRspEntity<UserEntity> entityWrapperRspEntity) {
            saveUserInfo(entityWrapperRspEntity.getData());
        }
    };

    private void saveUserInfo(UserEntity entity) {
        // A response without user data does nothing here; onCompleted still hides the loading
        // indicator.
        if (entity != null) {
            UserInfoUtils.getInstance().saveUserInfo(entity);
            // The user is saved before startMain, and this view is closed only after the main
            // screen has been started.
            mRootView.startMain();
            mRootView.killMyself();
        }
    }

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
        public void onNext(WrapperRspEntity<CodeEntity> entity) {
            mRootView.showMessage(entity.getMsg());
        }
    };
}
