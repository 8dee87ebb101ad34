/*
 * Lets the user change the bound phone number, acting as the View side of UpdataPhoneContract. It
 * supplies the layout id, creates an UpdataPhonePresenter that keeps this activity as its view,
 * and sets the status bar colour and the title in initView. A tap on next_tv hands control to the
 * presenter's commit. The other overrides are the callbacks the contract exposes: a loading
 * dialog, toast messages, navigation, reading the typed number, showing a number, and a code
 * dialog.
 */
package com.pellavia.mfexam.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.UpdataPhoneContract;
import com.pellavia.mfexam.presenter.UpdataPhonePresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class UpdataPhoneActivity  extends BaseActivity<UpdataPhonePresenter> implements UpdataPhoneContract.View {

    /**
     * The companion ViewBinder fills these fields, so they are null before binding and after
     * unbind.
     */
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.phone_bind_edit)
    EditText phone_bind_edit;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.textView1)
    TextView textView1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modified_binding_phone;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the view so the presenter can call back into the methods below.
        mPresenter = new UpdataPhonePresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(UpdataPhoneActivity.this, R.color.light_blue));
        // Hides the right-hand header view, which this screen does not use.
        right.setVisibility(View.GONE);
        title.setText("修改绑定手机");

    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.next_tv, R.id.back_img})
    public void onClick(View v) {
        // next_tv and back_img share this handler, so it switches on the id. Any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.next_tv://下一步
                // commit receives the activity again, on top of the view reference given to the
                // presenter at construction.
                mPresenter.commit(this);
                break;
            case R.id.back_img://返回

                // Calls finish directly. killMyself does the same thing when the presenter asks
                // for it.
                finish();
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
        // Returns the raw, untrimmed text, so an empty field gives an empty string rather than
        // null.
        return phone_bind_edit.getText().toString();
    }

    @Override
    public void setNowPhone(String str) {
        // Shows whatever string the presenter supplies in textView1.
        textView1.setText(str);
    }

    @Override
    public void showCodeDialog(String code, CallBack callBack) {
        // callBack.onSuc runs only when the positive button is pressed. If the dialog is closed
        // any other way, the callback is never reached.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("验证码：" + code);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                callBack.onSuc();
            }

        });

        builder.show();


    }
}
