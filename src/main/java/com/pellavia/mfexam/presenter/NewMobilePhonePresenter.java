/*
 * Changes the signed-in user's mobile number in two calls: getCode sends a verification code to
 * the typed number, and commit sends that code together with the number. Each call checks its
 * inputs first, shows a message if a required field is empty, and shows loading only when it
 * actually sends a request. When the update succeeds, the new number is saved into the stored user
 * info, and the personal center is reopened so it shows the change.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gutils.GActivityManager;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.NewMobilePhoneContract;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.PersonalCenterActivity;

import rx.Observer;

public class NewMobilePhonePresenter extends BasePresenter<BaseModel, NewMobilePhoneContract.View> implements NewMobilePhoneContract.Presenter {
    public NewMobilePhonePresenter(NewMobilePhoneContract.View view) {
        super(view);
    }

    /**
     * Both fields are set by commit and read later by updataPhoneObserver. Calling commit again
     * before the reply arrives would replace them.
     */
    private Context context;
    private String newPhone;

    @Override
    public void commit(Context context) {
        this.context = context;
        // The phone number is checked before the code, so with both fields empty only the phone
        // prompt appears.
        newPhone = mRootView.getPhone();
        String code = mRootView.getCode();
        if (TextUtils.isEmpty(newPhone)) {
            mRootView.showMessage("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            mRootView.showMessage("请输入验证码");
        } else {
            mRootView.showLoading();
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                    .updataMobile("exam_v3", "udpateMobile", code, newPhone), updataPhoneObserver));
        }
    }

    /**
     * Handles the reply to the verification-code request by showing the server's message. A
     * failure shows the exception's message instead.
     */
    private Observer<WrapperRspEntity<CodeEntity>> observer = new Observer<WrapperRspEntity<CodeEntity>>() {

        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable t) {
            mRootView.hideLoading();
            mRootView.showMessage(t.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<CodeEntity> data) {
            mRootView.hideLoading();
            mRootView.showMessage(data.getMsg());
        }
    };

    @Override
    public void getCode() {
        String phone = mRootView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号");
        } else {
            mRootView.showLoading();
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                    .getCode("exam_v3", "verificationCode", phone), observer));
        }
    }

    private Observer<WrapperRspEntity<String>> updataPhoneObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable t) {
            mRootView.hideLoading();
            mRootView.showMessage(t.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            // Updates only the mobile field of the saved user, with the number that was sent.
            UserEntity userEntity = UserInfoUtils.getInstance().readUserInfo();
            // newPhone is the number that was sent by commit, not a value taken from the server's
            // reply.
            userEntity.mobile = newPhone;
            UserInfoUtils.getInstance().saveUserInfo(userEntity);
            mRootView.hideLoading();
            mRootView.showMessage("绑定成功");
            // The order matters. Any open personal center screen is closed and a fresh one is
            // launched so it reads the saved number. Then this screen finishes itself and the
            // settings screen is closed.
            GActivityManager.closeActivityByName("com.pellavia.mfexam.view.PersonalCenterActivity");
            mRootView.launchActivity(new Intent(context, PersonalCenterActivity.class));
            mRootView.killMyself();
            GActivityManager.closeActivityByName("com.pellavia.mfexam.view.SettingActivity");
        }
    };
}
