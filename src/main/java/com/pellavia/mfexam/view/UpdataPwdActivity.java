/*
 * Lets the user change the password, acting as the View side of UpdataPwdContract. It supplies the
 * layout, creates an UpdataPwdPresenter holding this activity, and sets the status bar colour and
 * title. A tap on modify_queding calls commit with no arguments. The entered values are exposed
 * through getOldPwd, getNewPwd and getOtherPwd, each reading an edit field whose layout id differs
 * from its name.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.UpdataPwdContract;
import com.pellavia.mfexam.presenter.UpdataPwdPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class UpdataPwdActivity extends BaseActivity<UpdataPwdPresenter> implements UpdataPwdContract.View {

    /**
     * This field is bound to message_verificationcode_edit despite its name; the binder relies on
     * this pairing.
     */
    @Bind(R.id.message_verificationcode_edit)
    EditText newPwdEdit;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.edit_new_passworld_edit)
    EditText confirmPwdEdit;
    @Bind(R.id.phone_bind_edit)
    EditText oldPwdEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initPresenter() {
        mPresenter = new UpdataPwdPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(UpdataPwdActivity.this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("修改密码");

    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.modify_queding, R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_queding://确定
                // Unlike the phone screens, commit takes no argument here.
                mPresenter.commit();

                break;
            case R.id.back_img://返回
                killMyself();
                break;
        }
    }


    @Override
    public void showLoading() {
        ProgressHUD.showDialogLoading(getContext(), true);
    }

    @Override
    public void hideLoading() {
        ProgressHUD.HideDialogLoading();


    }

    @Override
    public void showMessage(String str) {
        GUtils.showShort(str);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public String getOldPwd() {
        // The old password is read from the view bound to phone_bind_edit.
        return oldPwdEdit.getText().toString();
    }

    @Override
    public String getNewPwd() {
        // Raw text of the box with id message_verificationcode_edit; empty gives an empty string.
        return newPwdEdit.getText().toString();
    }

    @Override
    public String getOtherPwd() {
        // Returns the confirmation box as typed. This activity never compares it with getNewPwd.
        return confirmPwdEdit.getText().toString();
    }


}
