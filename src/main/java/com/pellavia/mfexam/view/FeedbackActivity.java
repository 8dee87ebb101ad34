/*
 * Feedback screen where the user types into shuru_edit and the confirm button hands off to
 * FeedbackPresenter.commit. The view methods show a modal ProgressHUD loading dialog and short
 * toasts, and getEditText exposes the typed text.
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
import com.pellavia.mfexam.contract.FeedbackContract;
import com.pellavia.mfexam.presenter.FeedbackPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    @Bind(R.id.shuru_edit)
    EditText shuru_edit;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;


    @OnClick({R.id.back_img, R.id.feedback_queding})
    public void onClick(View v) {
        // Both ids share this handler because the binder routes both to onClick; any other id
        // falls through with no action.
        switch (v.getId()) {
            case R.id.feedback_queding:
                mPresenter.commit();
                break;
            case R.id.back_img:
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
    public String getEditText() {
        // Returns the raw text, which is an empty string when nothing was typed; no trimming
        // happens here.
        return shuru_edit.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FeedbackPresenter(this);
    }

    @Override
    public void initView() {
        // Tints the status bar with the same light blue colour resource that HtmlActivity uses.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        title.setText("意见反馈");
        right.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }
}
