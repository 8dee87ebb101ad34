/*
 * Updates the user's profile on the server: initData shows the locally stored user, updataUserInfo
 * sends that stored profile's fields, and updataTouXiang uploads an avatar image as a multipart
 * request. Both calls share one observer, and the isUpdataTouXiang flag, set before each request
 * starts, tells onNext which save step on the view to run.
 */
package com.pellavia.mfexam.presenter;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.PersonalDataContract;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;

public class PersonalDataPresenter extends BasePresenter<BaseModel, PersonalDataContract.View> implements PersonalDataContract.Presenter {
    public PersonalDataPresenter(PersonalDataContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initData() {
        mRootView.setUserInfo(UserInfoUtils.getInstance().readUserInfo());
    }

    /**
     * Read only when a response arrives, so it reflects whichever request was started last.
     */
    private boolean isUpdataTouXiang = false;

    public void updataUserInfo() {
        isUpdataTouXiang = false;
        mRootView.showLoading();
        // Sends the fields of the stored user, so edits reach the server only if they were saved
        // through UserInfoUtils before this call.
        UserEntity user = UserInfoUtils.getInstance().readUserInfo();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(
                ApiHelper.getService().updataUserInfo("exam_v3", "updateUser", user.mobile, user.nickName, user.sex, user.email, user.QQ), observer));
    }

    public void updataTouXiang(File file) {
        isUpdataTouXiang = true;
        mRootView.showLoading();
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
        RequestBody number = RequestBody.create(
                MediaType.parse("multipart/form-data"), UserInfoUtils.getInstance().readUserInfo().mobile);
        RequestBody uid = RequestBody.create(
                MediaType.parse("multipart/form-data"), UserInfoUtils.getInstance().readUserInfo().uid);
        // The image goes in form field "img" under the file's own name; uid and mobile travel as
        // separate text parts.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("img", file.getName(), photoRequestBody);
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(
                ApiHelper.getService().updataUserTouXiang("exam_v3", "loadFace", uid, number, photo), observer));
    }

    private Observer<WrapperRspEntity<String>> observer = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.hideLoading();
            mRootView.showMessage(throwable.getMessage());
            GUtils.Log(throwable.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> entity) {
            // The server message is shown before the save step, for both kinds of request.
            mRootView.showMessage(entity.getMsg());
            if (isUpdataTouXiang) {
                mRootView.saveUserTouXiang();
            } else
                mRootView.saveUserInfo();
        }
    };
}
