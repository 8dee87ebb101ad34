/*
 * Drives the login screen: account login, registration, password recovery, quick login and free
 * trial, plus third-party sign-in with QQ, Weibo and WeChat through UMShareAPI. Taps are
 * dispatched by view id either to LoginPresenter or to UMShareAPI.doOauthVerify. The authorization
 * outcome arrives in umAuthListener, which pulls user id, nickname, avatar and sex out of the
 * returned map and hands them to mPresenter.thirdParty. mShareAPI is set only in initData, so the
 * social buttons and onActivityResult depend on initData having run. getAccount and getPassWord
 * expose the typed inputs as strings.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.LoginContract;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.presenter.LoginPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @Bind(R.id.login_zhanghao_edt)
    EditText accountEdt;//账号
    @Bind(R.id.login_touxiang)
    SimpleDraweeView headPortraitImg; // 头像
    @Bind(R.id.login_mima_edt)
    EditText passWordEdt;//密码
    /**
     * Its visibility is switched by showFreeTrial.
     */
    @Bind(R.id.free_trial)
    TextView trialTv;
    //友盟授权
    private UMShareAPI mShareAPI = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {
        // Swipe-back stays enabled unless the starting intent explicitly sets the "boolean" extra
        // to false; a missing extra defaults to true.
        if (!getIntent().getBooleanExtra("boolean", true)) {
            this.setSwipeBackEnableFalse();
        }
        FrescoImageLoader imgload = new FrescoImageLoader();
        String url = "res://" + GUtils.getPackageName() + "/2130837787";
        imgload.dispalyImage(url, headPortraitImg);
    }

    @OnClick({R.id.back_img, R.id.login_weixin, R.id.login_qq, R.id.login_weibo, R.id.login_forgetpassworld, R.id.login_btn,
            R.id.free_registration, R.id.free_trial, R.id.quick_login})
    public void onClick(View v) {
        // Account actions go to the presenter as a type constant plus context; social buttons
        // start UMeng authorization, whose result comes back in umAuthListener.
        switch (v.getId()) {
            case R.id.back_img:
                this.killMyself();
                break;
            case R.id.login_btn:
                mPresenter.login();
                break;
            case R.id.free_trial:
                mPresenter.onClick(LoginPresenter.FREE_TRIAL_TYPE, getContext());
                break;
            case R.id.login_forgetpassworld:
                mPresenter.onClick(LoginPresenter.FORGET_PASSWORLD_TYPE, getContext());
                break;
            case R.id.free_registration:
                mPresenter.onClick(LoginPresenter.REGISTER_TYPE, getContext());
                break;
            case R.id.quick_login:
                mPresenter.onClick(LoginPresenter.QUICK_LOGIN_TYPE, getContext());
                break;
            case R.id.login_weibo:
                // mShareAPI stays null until initData, so this path depends on initData having
                // run.
                mShareAPI.doOauthVerify(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            case R.id.login_qq:
                mShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.login_weixin:
                mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
        }
    }

    /*----------------------------友盟登录回调——------------------*/
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The spinner opened in onStart is closed on every outcome: complete, error or cancel.
            hideLoading();
            // An empty map stops here, with no message and no third-party login.
            if (!map.isEmpty()) {
                GUtils.Log("umeng", map.toString());
                showMessage("授权成功");
                // Values left unmatched are passed on as empty strings; for example, a Weibo map
                // {uid=42, userName=nick1} yields thirdParty("42", "nick1", "", "").
                String userId = "";
                String nick = "";
                String head = "";
                String sex = "";
                Set<String> keySet = map.keySet();
                // Keys are matched by substring, so any key containing the text is taken, and when
                // several keys match, the one reached last in iteration wins.
                if (share_media == SHARE_MEDIA.QQ) {
                    for (String key : keySet) {
                        if (key.contains("uid")) {
                            userId = map.get(key);
                        }
                        if (key.contains("profile_image_url")) {
                            head = map.get(key);
                        }
                        if (key.contains("screen_name")) {
                            nick = map.get(key);
                        }
                    }
                } else if (share_media == SHARE_MEDIA.SINA) {
                    // The Weibo branch reads only uid and userName, so head and sex stay empty.
                    for (String key : keySet) {
                        if (key.contains("uid")) {
                            userId = map.get(key);
                        }
                        if (key.contains("userName")) {
                            nick = map.get(key);
                        }
                    }
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    // WeChat uses unionid as the user id and is the only branch that reads sex.
                    for (String key : keySet) {
                        if (key.contains("unionid")) {
                            userId = map.get(key);
                        }
                        if (key.contains("nickname")) {
                            nick = map.get(key);
                        }
                        if (key.contains("headimgurl")) {
                            head = map.get(key);
                        }
                        if (key.contains("sex")) {
                            sex = map.get(key);
                        }
                    }
                }
                //通过第三方登录
                mPresenter.thirdParty(userId, nick, sex, head);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoading();
            GUtils.Log("umeng", throwable.getMessage());
            showMessage("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            hideLoading();
            showMessage("取消授权");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Shows the blocking progress dialog while authorization runs.
            showLoading();
        }
    };

    /*----------------------------友盟登录回调end------------------*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the share API so the flow started by doOauthVerify can finish and
        // reach umAuthListener.
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        // The share API is obtained here, so it must be in place before any social button tap or
        // activity result.
        mShareAPI = UMShareAPI.get(this);
        mPresenter.initData();
    }

    /**
     * 获取账号
     */
    public String getAccount() {
        // Returns the raw text without trimming; an empty field gives an empty string.
        return accountEdt.getText().toString();
    }

    /**
     * 获取密码
     */
    public String getPassWord() {
        return passWordEdt.getText().toString();
    }

    @Override
    public void showLoading() {
        // Login uses the modal progress dialog rather than a refresh spinner.
        ProgressHUD.showDialogLoading(this.getContext(), true);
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

    /**
     * 登录成功，启动主页
     */
    @Override
    public void startMain() {
        // Starts MainActivity without finishing this screen.
        this.launchActivity(new Intent(getContext(), MainActivity.class));
    }

    @Override
    public void showFreeTrial(boolean isShow) {
        if (trialTv != null) {
            // INVISIBLE keeps the label's space in the layout; the null check covers calls made
            // after unbind has cleared the field.
            trialTv.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
