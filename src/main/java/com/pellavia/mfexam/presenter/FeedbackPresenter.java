/*
 * Validates the feedback text taken from the view and submits it. On success it shows a
 * confirmation and closes the screen; on failure it shows the error message.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.FeedbackContract;

import rx.Observer;

public class FeedbackPresenter extends BasePresenter<BaseModel, FeedbackContract.View> implements FeedbackContract.Presenter {
    public FeedbackPresenter(FeedbackContract.View rootView) {
        super(rootView);
    }

    @Override
    public void commit() {
        String text = mRootView.getEditText();
        // Null or empty text gets a prompt. Text of 10 characters or fewer is rejected, so
        // "abcdefghij" fails and 11 characters pass.
        if(TextUtils.isEmpty(text)){
            mRootView.showMessage("亲,请输入要反馈的内容");
        }else if(text.length() <= 10){
            mRootView.showMessage("反馈内容要大于10个字数");
        }else{
            // The loading indicator is shown only once validation has passed and the request is
            // actually sent.
            mRootView.showLoading();
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().feedback("exam_v3","feedback"
                    ,text),observer));
        }
    }

    private Observer<WrapperRspEntity<String>> observer = new Observer<WrapperRspEntity<String>>() {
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
        public void onNext(WrapperRspEntity<String> stringWrapperRspEntity) {
            // Success hides loading, confirms, then closes the screen; onCompleted hides loading
            // again afterwards.
            mRootView.hideLoading();
            mRootView.showMessage("反馈成功！");
            mRootView.killMyself();
        }
    };
}
