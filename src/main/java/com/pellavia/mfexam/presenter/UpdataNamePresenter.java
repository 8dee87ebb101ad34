/*
 * Reads the nickname from the view and returns it as the Intent result under "string". An empty or
 * null nickname is rejected with a message instead, and no result is set.
 */
package com.pellavia.mfexam.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataNameContract;

public class UpdataNamePresenter extends BasePresenter<BaseModel, UpdataNameContract.View> implements UpdataNameContract
        .Presenter {


    public UpdataNamePresenter(UpdataNameContract.View view) {
        super(view);
    }

    @Override
    public void updata() {
        String nickName = mRootView.getNickName();
        if (TextUtils.isEmpty(nickName)) {
            mRootView.showMessage("修改昵称不能为空");
        } else {
            Intent intent = new Intent();
            intent.putExtra("string", nickName);
            mRootView.setResult(intent);
        }

    }
}
