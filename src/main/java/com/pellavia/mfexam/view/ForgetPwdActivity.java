/*
 * Password reset screen where the user enters a phone number, requests a code, then enters the
 * code and a new password and confirms. The get-code and confirm clicks go to
 * ForgetPwdPresenter.getCode and commit. The view exposes the inputs through getPhone, getCode and
 * getPassWord and offers showCodeDialog and startLogin as callbacks.
 */
package com.pellavia.mfexam.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.ForgetPwdContract;
import com.pellavia.mfexam.presenter.ForgetPwdPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.edit_new_passworld_edit)
    EditText editNewPasswordEdit;
    @Bind(R.id.message_verificationcode_edit)
    EditText messageVerificationcodeEdit;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.phone_bind_edit)
    EditText phoneEdit;


    @OnClick({R.id.back_img, R.id.queren_btn,R.id.get_verificationcode_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verificationcode_btn:
                // mPresenter.getCode requests a code; it is unrelated to this activity's getCode,
                // which returns the typed code.
                mPresenter.getCode();
                break;
            case R.id.queren_btn:
                mPresenter.commit();
                break;
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Shows a modal loading dialog via ProgressHUD; hideLoading dismisses it.
        ProgressHUD.showDialogLoading(getContext(), true);
    }

    @Override
    public void hideLoading() {
        ProgressHUD.HideDialogLoading();
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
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
    public String getPhone() {
        return phoneEdit.getText().toString();
    }

    @Override
    public String getCode() {
        return messageVerificationcodeEdit.getText().toString();
    }

    @Override
    public String getPassWord() {
        // Returns the new password exactly as typed; this class does no length or match checks.
        return editNewPasswordEdit.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ForgetPwdPresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("忘记密码");
    }

    @Override
    public void initData() {
    }

    /**
     * 显示验证码
     */
    @Override
    public void showCodeDialog(String code){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("验证码："+code);
        builder.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void startLogin() {
        // Opens LoginActivity with the "boolean" extra set to false; this screen stays open unless
        // killMyself is also called.
        Intent intent=new Intent(getContext(),LoginActivity.class);
        intent.putExtra("boolean",false);
        launchActivity(intent);
    }

}
