/*
 * Registration screen: the back button closes it, and the get-code and register buttons delegate
 * to RegisterPresenter. The getters expose the current field text to the presenter, and the
 * loading, message and code-dialog methods are the calls it can make back into the screen.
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
import com.pellavia.mfexam.contract.RegisterContract;
import com.pellavia.mfexam.presenter.RegisterPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.right)
    TextView right;

    @Bind(R.id.phone_bind_edit)
    EditText phone_bind_edit;

    @Bind(R.id.edit_passworld_edit)
    EditText edit_passworld_edit;

    @Bind(R.id.message_verificationcode_edit)
    EditText message_verificationcode_edit;

    @OnClick({R.id.back_img, R.id.get_verificationcode_btn, R.id.determine_register_btn})
    public void onClick(View view) {
        // The buttons pass nothing to the presenter; any input it uses has to come through the
        // getters below.
        switch (view.getId()) {
            case R.id.back_img://返回
                // Goes through killMyself(), the same finish() the presenter can request.
                killMyself();
                break;
            case R.id.get_verificationcode_btn://获取验证码
                mPresenter.getVerificationCode();
                break;

            case R.id.determine_register_btn://注册
                // Registration starts without arguments; this method checks none of the fields
                // itself.
                mPresenter.register();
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
    public void showMessage(String msg) {
        GUtils.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_register;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("账号注册");
    }

    @Override
    public void initData() {

    }

    /**
     * Returns the raw field text without trimming; an empty field gives an empty string.
     */
    @Override
    public String getPhone() {
        return phone_bind_edit.getText().toString();
    }

    @Override
    public String getPwd() {
        return edit_passworld_edit.getText().toString();
    }

    @Override
    public String getCode() {
        return message_verificationcode_edit.getText().toString();
    }

    /**
     * Shows the received code in a plain dialog whose OK button only dismisses it; nothing is
     * copied into message_verificationcode_edit, so the user still types the code in.
     */
    @Override
    public void showCodeDialog(String code) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage("验证码：" + code);
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }
}
