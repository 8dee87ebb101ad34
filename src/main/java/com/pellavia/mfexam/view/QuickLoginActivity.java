/*
 * Phone-and-verification-code login screen acting as the passive view of QuickLoginPresenter. The
 * presenter is created in initPresenter and driven from onClick, where the get-code button calls
 * getVerificationCode and the confirm button calls commit. The presenter pulls the inputs through
 * getPhone and getCode. It reports back through the loading, message, code-dialog and startMain
 * callbacks.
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
import com.pellavia.mfexam.contract.QuickLoginContract;
import com.pellavia.mfexam.presenter.QuickLoginPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;

/**
 * Des:快速登录
 */

public class QuickLoginActivity extends BaseActivity<QuickLoginPresenter> implements QuickLoginContract.View {
    @Bind(R.id.verification_code_edit)
    EditText verification_code_edit;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.phone_number_edit)
    EditText phone_number_edit;
    @Bind(R.id.right)
    TextView right;

    @Override
    public void showLoading() {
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

    @OnClick({R.id.back_img, R.id.get_verificationcode_btn, R.id.determine_btnn})
    public void onClick(View view) {
        // Only the three ids listed in @OnClick arrive here; any other id would fall through
        // without action.
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.get_verificationcode_btn:
                mPresenter.getVerificationCode();
                break;
            case R.id.determine_btnn:
                mPresenter.commit();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    public void initPresenter() {
        // mPresenter must be set here, because onClick uses it with no null check.
        this.mPresenter = new QuickLoginPresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("快速登录");
    }

    @Override
    public void initData() {

    }

    @Override
    public String getPhone() {
        // Returns the text as typed, untrimmed; an empty field gives an empty string.
        return phone_number_edit.getText().toString();
    }

    @Override
    public String getCode() {
        return verification_code_edit.getText().toString();
    }

    @Override
    public void showCodeDialog(String codeNumber) {
        // Shows the code passed in by the caller as the dialog's message, with an OK button that
        // only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("验证码：" + codeNumber);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void startMain() {
        // This activity is not finished here; closing it is left to the caller through killMyself.
        launchActivity(new Intent(getContext(), MainActivity.class));
    }
}
