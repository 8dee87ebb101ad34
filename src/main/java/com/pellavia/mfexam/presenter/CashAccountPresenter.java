/*
 * Fetches the user's current balance for the cash account screen. getUserInfo shows the loading
 * view and requests the balance for the cached user's mobile number. observer then copies only
 * userMoney from the reply into the cached user record, saves that record, and calls setUserMoney
 * with no argument once the save is done.
 */
package com.pellavia.mfexam.presenter;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CashAccountContract;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

public class CashAccountPresenter extends BasePresenter<BaseModel, CashAccountContract.View> implements CashAccountContract.Presenter {
    public CashAccountPresenter(CashAccountContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getUserInfo() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().userMonye("exam_v3", "userMonye", UserInfoUtils.getInstance().readUserInfo().mobile), observer));
    }

    private Observer<WrapperRspEntity<UserEntity>> observer = new Observer<WrapperRspEntity<UserEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Completion and error both hide the loading view; an error also shows its message.
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<UserEntity> userEntityWrapperRspEntity) {
            UserEntity entity = UserInfoUtils.getInstance().readUserInfo();
            entity.userMoney = userEntityWrapperRspEntity.getData().userMoney;
            UserInfoUtils.getInstance().saveUserInfo(entity);
            mRootView.setUserMoney();
        }
    };
}
