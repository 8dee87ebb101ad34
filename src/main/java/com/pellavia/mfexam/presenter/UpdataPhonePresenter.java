/*
 * Starts a phone-number change. The constructor reads the stored mobile number and shows it
 * masked, or an empty label when it does not pass checkPhone. commit requests a verification code
 * for that number. On a non-empty code the observer opens UpdataPhoneActivity2 with the code and
 * closes this screen.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataPhoneContract;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.utils.CheckStringUtils;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.UpdataPhoneActivity2;

import rx.Observer;

public class UpdataPhonePresenter extends BasePresenter<BaseModel, UpdataPhoneContract.View> implements UpdataPhoneContract.Presenter {

    private Context context;
    private String phone;

    public UpdataPhonePresenter(UpdataPhoneContract.View view) {
        super(view);
        phone = UserInfoUtils.getInstance().readUserInfo().mobile;
        // Only a number that passes checkPhone is shown, in masked form; any other value leaves
        // the label empty.
        if (CheckStringUtils.checkPhone(phone)) {
            mRootView.setNowPhone("现绑定的手机" + CheckStringUtils.PhoneEncryption(phone));
        } else {
            mRootView.setNowPhone("");
        }
    }

    @Override
    public void commit(Context context) {
        // Kept because the observer's onNext builds its Intent from this context.
        this.context = context;
        mRootView.showLoading();
        // The code is always requested for the number read in the constructor, not one typed by
        // the user.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getCode("exam_v3","verificationCode",phone), observer));
    }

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
            // The server message is shown for every response, but the screen moves on only when a
            // non-empty code came back; otherwise it stays open.
            mRootView.showMessage(entity.getMsg());
            if (!TextUtils.isEmpty(entity.getData().code)) {
                Intent intent = new Intent(context, UpdataPhoneActivity2.class);
                intent.putExtra("string", entity.getData().code);
                mRootView.launchActivity(intent);
                mRootView.killMyself();
            }
        }
    };
}
