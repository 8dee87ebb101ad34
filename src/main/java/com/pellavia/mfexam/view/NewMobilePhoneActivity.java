/*
 * Screen where the user types a phone number and a verification code and submits them through
 * NewMobilePhonePresenter. Clicks go from onClick to the presenter. The presenter can read the
 * typed values through getPhone and getCode, and it answers through the loading, message,
 * code-dialog and navigation methods. mPresenter is created in initPresenter and must exist before
 * any click arrives.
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
import com.pellavia.mfexam.contract.NewMobilePhoneContract;
import com.pellavia.mfexam.presenter.NewMobilePhonePresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;

public class NewMobilePhoneActivity extends BaseActivity<NewMobilePhonePresenter> implements NewMobilePhoneContract.View {


    @Bind(R.id.get_verificationcode_btn)
    TextView get_verificationcode_btn;
    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.verification_code_edit)
    EditText verification_code_edit;
    @Bind(R.id.phone_number_edit)
    EditText phone_number_edit;
    @Bind(R.id.right)
    TextView right;

    @OnClick({R.id.back_img, R.id.determine_btn, R.id.get_verificationcode_btn})
    public void onClick(View view) {
        // One handler serves three ids. back_img finishes the screen, determine_btn submits with
        // the current context, and get_verificationcode_btn calls mPresenter.getCode(). Any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.determine_btn:
                mPresenter.commit(getContext());
                break;
            case R.id.get_verificationcode_btn:
                mPresenter.getCode();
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
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public String getPhone() {
        // Returns the text exactly as typed, without trimming; an empty field gives an empty
        // string, and no check is made here.
        return phone_number_edit.getText().toString();
    }

    @Override
    public String getCode() {
        // Reads the typed code; this is separate from mPresenter.getCode(), which the verification
        // button triggers.
        return verification_code_edit.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_bing;
    }

    @Override
    public void initPresenter() {
        mPresenter = new NewMobilePhonePresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("绑定新手机");
    }

    @Override
    public void initData() {

    }

    @Override
    public void showCodeDialog(String code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());//创建一个dialog
        // The code is appended directly after the label, so a code 123456 shows as the label
        // followed by 123456. The single button only dismisses the dialog.
        builder.setMessage("验证码：" + code);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialogInterface,
                            int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.show();
    }
}
