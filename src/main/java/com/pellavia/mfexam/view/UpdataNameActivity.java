/*
 * Lets the user edit a nickname. initView prefills the field from stored user info. Tapping save
 * closes the keyboard and asks UpdataNamePresenter to update. getNickName and setResult are the
 * contract methods through which the presenter can read the text and end the screen, and the back
 * button closes it without setting a result.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.UpdataNameContract;
import com.pellavia.mfexam.presenter.UpdataNamePresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

/*
*昵称修改UI
*/
public class UpdataNameActivity extends BaseActivity<UpdataNamePresenter> implements UpdataNameContract.View {


    @Bind(R.id.update_name)
    EditText update_name;
    @Bind(R.id.updatesave_tv)
    TextView updatesave_tv;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;

    @OnClick({R.id.back_img, R.id.updatesave_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.updatesave_tv:
                // Closes the keyboard before handing the update to the presenter.
                GUtils.closeInputMethod(UpdataNameActivity.this);//隐藏键盘
                mPresenter.updata();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Returns the raw text without trimming, so an empty field yields an empty string.
     */
    @Override
    public String getNickName() {
        return update_name.getText().toString();
    }

    @Override
    public void setResult(Intent intent) {
        // This call goes to the framework's setResult(int, Intent), not to this one-argument
        // override, so there is no recursion. The screen then closes and the caller receives
        // RESULT_OK with the intent.
        setResult(RESULT_OK, intent);//给上一个Activity返回结果
        killMyself();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatename;
    }

    @Override
    public void initPresenter() {
        mPresenter = new UpdataNamePresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("昵称");
        // Prefills only when a nickname is stored; otherwise the field keeps its layout default.
        // readUserInfo is called a second time to fetch the value.
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().readUserInfo().nickName)) {
            update_name.setText(UserInfoUtils.getInstance().readUserInfo().nickName);
        }
    }

    @Override
    public void initData() {

    }
}
