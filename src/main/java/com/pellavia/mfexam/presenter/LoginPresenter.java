/*
 * Drives the login screen: initData asks whether to show the free-trial entry, login validates
 * account and password before sending a request, thirdParty forwards sign-in details to another
 * request, and onClick routes taps to other screens. Both sign-in requests share one observer, so
 * a successful response from either saves the user and closes this screen the same way. Every
 * request is registered through addSubscrebe, and all feedback goes through mRootView.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.LoginContract;
import com.pellavia.mfexam.entity.FreeTrialEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.ForgetPwdActivity;
import com.pellavia.mfexam.view.QuickLoginActivity;
import com.pellavia.mfexam.view.RegisterActivity;

import rx.Observer;

public class LoginPresenter extends
        BasePresenter<BaseModel, LoginContract.View> implements LoginContract.Presenter {

    /**
     * Type codes passed to onClick to pick the action; any other value does nothing.
     */
    public static final int FREE_TRIAL_TYPE = 1;
    public static final int FORGET_PASSWORLD_TYPE = 2;
    public static final int REGISTER_TYPE = 3;
    public static final int QUICK_LOGIN_TYPE = 4;

    /**
     * Handles the query started by initData. Failures are only logged, so the free-trial entry
     * keeps whatever state the view already had.
     */
    private Observer<WrapperRspEntity<FreeTrialEntity>> freeTrialObserver = new Observer<WrapperRspEntity<FreeTrialEntity>>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<FreeTrialEntity> data) {
            String status = data.getData().status;
            // Only the exact status "3" shows the entry; an empty or any other status hides it.
            if (!TextUtils.isEmpty(status) && TextUtils.equals(status, "3")) {
                mRootView.showFreeTrial(true);
            } else {
                mRootView.showFreeTrial(false);
            }
        }
    };

    /**
     * Shared by login and thirdParty: the loading indicator they show is hidden on completion or
     * error, and an error's message is shown to the user.
     */
    private Observer<WrapperRspEntity<UserEntity>> observer = new Observer<WrapperRspEntity<UserEntity>>() {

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
        public void onNext(WrapperRspEntity<UserEntity> data) {
            saveUserInfo(data.getData());
        }
    };

    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initData() {
        addSubscrebe(GSubscribeManager.CustomSendSubScribe((ApiHelper.getService().freeTrial(
                "exam_v3", "Freetrial", "1")), freeTrialObserver));
    }

    @Override
    public void login() {
        String account = mRootView.getAccount() + "";
        String pwd = mRootView.getPassWord() + "";
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage("请输入账号");
        } else if (TextUtils.isEmpty(pwd)) {
            mRootView.showMessage("请输入密码");
        } else if (pwd.length() < 6 || pwd.length() > 12) {
            mRootView.showMessage("密码长度为6到12位");
        } else {
            mRootView.showLoading();
            addSubscrebe(GSubscribeManager.CustomSendSubScribe((ApiHelper.getService().login(
                    "exam_v3", "login", account, pwd)), observer));
        }
    }

    /**
     * A null user leaves the screen open with nothing shown; otherwise the user is stored before
     * the main screen starts and this one finishes.
     */
    private void saveUserInfo(UserEntity data) {
        if (data != null) {
            UserInfoUtils.getInstance().saveUserInfo(data);
            mRootView.startMain();
            mRootView.killMyself();
        }
    }

    @Override
    public void thirdParty(String id, String name, String gender, String profilePhoto) {
        mRootView.showLoading();
        // The service call takes the name before the id, the reverse of this method's parameter
        // order.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe((ApiHelper.getService().thirdLogin(
                "exam_v3", "userNewThridLogin", name, id, gender, profilePhoto)),
                observer));
    }

    @Override
    public void onClick(int type, Context context) {
        Intent i = new Intent();
        switch (type) {
            case FREE_TRIAL_TYPE:
                // Stores a user with uid "-1" without any request; the main screen opens only if a
                // book id is already set, otherwise the tap just saves that user.
                UserEntity temp = new UserEntity();
                temp.uid = "-1";
                UserInfoUtils.getInstance().saveUserInfo(temp);
                if (!TextUtils.isEmpty(SystemHelper.getInstance().getBookId())) {
                    mRootView.startMain();
                }
                break;
            case FORGET_PASSWORLD_TYPE:
                i.setClass(context, ForgetPwdActivity.class);
                mRootView.launchActivity(i);
                break;
            case REGISTER_TYPE:
                i.setClass(context, RegisterActivity.class);
                mRootView.launchActivity(i);
                break;
            case QUICK_LOGIN_TYPE:
                i.setClass(context, QuickLoginActivity.class);
                mRootView.launchActivity(i);
                break;
            default:
                break;
        }
    }
}
