/*
 * Validates the old, new and repeated password fields in a fixed order and submits the change once
 * all pass. A response code of 0 means success: the screen shows a message and closes. Any other
 * code shows the server's message, and the screen stays open.
 */
package com.pellavia.mfexam.presenter;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataPwdContract;

import rx.Observer;

public class UpdataPwdPresenter extends BasePresenter<BaseModel, UpdataPwdContract.View> implements UpdataPwdContract
        .Presenter {

    public UpdataPwdPresenter(UpdataPwdContract.View view) {
        super(view);
    }

    @Override
    public void commit() {
        String oldpwd = mRootView.getOldPwd();
        String pwd = mRootView.getNewPwd();
        String pwd2 = mRootView.getOtherPwd();
        // Checks run in order, and only the first failing one shows its message; no request is
        // sent unless all pass.
        if (oldpwd.equals("")) {
            mRootView.showMessage("请输入原密码");
        } else if (pwd.equals("")) {
            mRootView.showMessage("请输入新密码");
        } else if (pwd2.equals("")) {
            mRootView.showMessage("再次输入新密码");
        } else if (!pwd.equals(pwd2)) {
            mRootView.showMessage("新密码不一致");
        } else if (pwd2.length() < 6 || pwd2.length() > 12) {
            mRootView.showMessage("密码长度为6到12位");
        } else {
            mRootView.showLoading();
            // Only the old and new passwords are sent; the repeated one was used only for local
            // checks.
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().updataPwd("exam_v3","updatePassword",oldpwd, pwd), observer));
        }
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
        }

        @Override
        public void onNext(WrapperRspEntity<String> entity) {
            // Code 0 closes the screen; any other code shows the server message and keeps the
            // screen open for another try.
            if (entity.getCode() == 0) {
                mRootView.hideLoading();
                mRootView.showMessage("密码修改成功");
                mRootView.killMyself();
            } else {
                mRootView.showMessage(entity.getMsg());
            }
        }
    };
}
