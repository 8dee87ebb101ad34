/*
 * Screen where the user asks for a verification code and submits it, acting as the View side of
 * UpdataPhoneContract2. Its UpdataPhonePresenter2 receives both this activity and the launching
 * Intent. A tap on textView2 calls the presenter's getCode, and a tap on next_tv calls commit.
 * startJishi and stopJishi swap textView2 with textView22, and setMiao writes text into
 * textView22. Those three methods return early once the views have been cleared, so late calls do
 * no harm.
 */
package com.pellavia.mfexam.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.UpdataPhoneContract2;
import com.pellavia.mfexam.presenter.UpdataPhonePresenter2;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class UpdataPhoneActivity2 extends BaseActivity<UpdataPhonePresenter2> implements UpdataPhoneContract2.View {

    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.phone_bind_edit)
    EditText codeEdit;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.textView22)
    TextView textView22;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modified_binding_phone2;
    }

    @Override
    public void initPresenter() {
        // Hands over the Intent so the presenter has the extras this activity was started with.
        mPresenter = new UpdataPhonePresenter2(this,getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(UpdataPhoneActivity2.this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("修改绑定手机");

    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.next_tv, R.id.back_img,R.id.textView2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_tv://下一步
                mPresenter.commit(this);
                break;
            case R.id.back_img://返回
                // Goes through killMyself, which is just finish.
                killMyself();
                break;
            case R.id.textView2://获取验证码
                // Only delegates to the presenter; this handler changes no views itself.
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
    public String getCode() {
        // Raw text, untrimmed; an empty box yields an empty string.
        return codeEdit.getText().toString();
    }

    @Override
    public void setNowPhone(String str) {
        textView1.setText(str);
    }

    @Override
    public void showCodeDialog(String code, CallBack callBack) {
        // Same dialog as on the first phone screen: onSuc fires only from the positive button.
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

    @Override
    public void setMiao(String  s) {
        // Empty or null text is ignored and the previous text stays. The textView22 null check
        // skips updates that arrive after unbind has cleared the field.
        if (!TextUtils.isEmpty(s)&&textView22!=null){
            textView22.setText(s);
        }


    }

    @Override
    public void startJishi() {
        // Both views must still be bound, because the swap has to keep exactly one of them
        // visible. Here textView22 replaces textView2.
        if (textView2==null||textView22==null){
            return;
        }
        textView2.setVisibility(View.GONE);
        textView22.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopJishi() {
        if (textView2==null||textView22==null){
            return;
        }

        // Exact reverse of startJishi: textView2 comes back and textView22 hides.
        textView22.setVisibility(View.GONE);
        textView2.setVisibility(View.VISIBLE);
    }

}
