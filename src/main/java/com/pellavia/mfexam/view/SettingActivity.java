/*
 * Settings screen that shows the phone number and cache size SettingPresenter pushes in through
 * setPhone and setCache. It opens the password and phone-number screens, asks for confirmation
 * before clearing the image cache, and logs out. All taps go through onClick, which dispatches on
 * view id. Loading is shown as a ProgressHUD dialog rather than a view inside the page.
 */
package com.pellavia.mfexam.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.SettingContract;
import com.pellavia.mfexam.presenter.SettingPresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.title)
    TextView title;


    /**
     * Back closes the screen. The other branches either start another activity or, for item4, only
     * open a dialog, so nothing is cleared until the user confirms.
     */
    @OnClick({R.id.item2, R.id.back_img, R.id.item3, R.id.exit_denlu_tv, R.id.item4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item2://修改密码
                this.launchActivity(new Intent(getContext(), UpdataPwdActivity.class));
                break;
            case R.id.item3://修改手机号
                this.launchActivity(new Intent(getContext(), NewMobilePhoneActivity.class));
                break;
            case R.id.item4://清除缓存
                // A new dialog is built on each tap. Cancel dismisses it, OK hands the work to the
                // presenter's clearCache, and AlertDialog closes itself after either button.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("确定清除图片缓存吗？");
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mPresenter.clearCache();
                    }
                });
                builder.show();
                break;
            // Logout clears the stored user info before going to MainActivity, so MainActivity
            // starts without a user. MainActivity is singleTask, so starting it closes this screen.
            case R.id.exit_denlu_tv:
                UserInfoUtils.getInstance().clear();
                this.launchActivity(new Intent(getContext(), MainActivity.class));
                break;
            case R.id.back_img:
                this.killMyself();
                break;
        }
    }

    /**
     * Nothing is loaded here. The phone and cache texts appear only when the presenter calls
     * setPhone or setCache.
     */
    @Override
    public void initData() {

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
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void setPhone(String phone) {
        // Writes into textView3, the field the binder filled from the textView3 id. setCache below
        // does the same for textView4.
        textView3.setText(phone);
    }

    @Override
    public void setCache(String cache) {
        textView4.setText(cache);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shezhi;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SettingPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        // The shared title bar's right-hand text view is not used on this screen, so it is hidden.
        right.setVisibility(View.GONE);
        title.setText("设置");
    }


}
