/*
 * Launch screen that asks for storage and phone-state permissions. Once they are answered,
 * StartPresenrter fetches what to show: a guide pager, a start image with a skip countdown, or an
 * ad placed in start_rl. The presenter drives the screen through the View callbacks, and this
 * class turns user input back into presenter calls. The screen is left through a skip tap or the
 * countdown reaching zero (defultFinsh), or by reaching the last guide page (delayedFinsh after
 * one second). Tapping a start image that has a link also leaves it. The back key is ignored and
 * swipe-back is turned off.
 */
package com.pellavia.mfexam.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.pellavia.mfexam.AdvEmbed;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.animation.DepthPageTransformer;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.StartContract;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.presenter.StartPresenrter;
import com.pellavia.www.mfst.jijin.R;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;

import java.util.List;

import net.youmi.android.nm.sp.SpotManager;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity<StartPresenrter> implements StartContract.View, FcPermissionsCallbacks {
    @Bind(R.id.countdown_tv)
    TextView advstr_tv;//广告图 跳过按钮
    @Bind(R.id.pager)
    RollPagerView pager;
    @Bind(R.id.image)
    SimpleDraweeView image;
    @Bind(R.id.advstr_ll)
    LinearLayout advstr_ll;
    @Bind(R.id.start_rl)
    RelativeLayout start_rl;
    /**
     * Set by the skip tap, so a countdown that reaches zero afterwards does not call defultFinsh a
     * second time.
     */
    private boolean isSkip = false;//是否点击跳过

    @OnClick({R.id.advstr_ll})
    public void onClick(View view) {
        isSkip = true;
        mPresenter.defultFinsh(getContext());
    }

    @Override
    @SuppressLint("InlinedApi")
    public void initWindows() {
        // From API 21 the content is laid out under a transparent status bar. Older versions hide
        // the status bar instead.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad SDK's spot manager together with the activity.
        SpotManager.getInstance(getContext()).onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void onBackPressed() {
    }//防止返回键退出

    @Override
    public void initPresenter() {
        mPresenter = new StartPresenrter(this);
    }

    @Override
    public void initView() {
        this.setSwipeBackEnableFalse();
        pager.setHintView(new ColorPointHintView(getContext(), ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), ContextCompat.getColor(getContext(), R.color.gray)));
        // Keeps the page indicator 36dp above the bottom, converted to pixels by dip2px.
        pager.setHintPadding(0, 0, 0, GUtils.dip2px(36f));
        mPresenter.initAdapter(getContext());
        // A first click handler that calls start(). showStart replaces it when the presenter shows
        // a start image.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });
    }

    private void requestSDPermission() {
        // Request code 10. Server data is fetched once the user has answered.
        FcPermissions.requestPermissions(this, getString(R.string.receive_read_sd), 10,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FcPermissions sorts the result into granted and denied lists and calls
        // onPermissionsGranted and onPermissionsDenied on this activity.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestCode is not checked, so any grant report, full or partial, triggers the fetch.
        mPresenter.getData();//请求服务器数据
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On permanent denial the user is prompted to open settings. When all three were denied the
        // splash goes on without them; after a partial grant onPermissionsGranted has gone on.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancel, perms);
        if (perms.size() == 3) {
            mPresenter.getData();
        }
    }

    @Override
    public void initData() {
        // Nothing is fetched until the permission request is answered. The permission callbacks
        // are what start getData.
        requestSDPermission();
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
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.defultfinish();
    }

    @Override
    public void setAdapter(final StartAdapter adapter) {
        pager.setAdapter(adapter);
        // The true flag tells ViewPager to draw the pages in reverse order while the transformer
        // is applied.
        pager.getViewPager().setPageTransformer(true, new DepthPageTransformer());
        pager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on landing on the last page. With four guide pages, selecting position 3
                // calls delayedFinsh(1000), and each return to that page calls it again.
                if (position == adapter.getCount() - 1) {
                    mPresenter.delayedFinsh(1 * 1000L);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showStart(final List<StartEntity.GuideEntity> start) {
        image.setVisibility(View.VISIBLE);
        advstr_ll.setVisibility(View.VISIBLE);
        // With an empty list the image and the skip area still appear, but no picture is loaded
        // and the click below returns at once.
        if (!start.isEmpty()) {
            new FrescoImageLoader().dispalyImage(start.get(0).img, image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (start.isEmpty()) return;
                if (TextUtils.isEmpty(start.get(0).url)) return;
                // MainActivity is started before HtmlActivity, so closing the web page leaves the
                // user on the main screen. This splash screen is then closed.
                startMain();
                HtmlActivity.startActivity(getContext(), start.get(0).url, start.get(0).title);
                killMyself();
            }
        });
    }

    @Override
    public void startMain() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        this.launchActivity(intent);
    }

    @Override
    public void startLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("boolean", false);
        this.launchActivity(intent);
    }

    @Override
    public void setSecond(final int s) {
        // The update runs through runOnUiThread, so callers on any thread can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                advstr_ll.setVisibility(View.VISIBLE);
                // The count is shown as text, so 3 appears as "3". The null check covers an update
                // that arrives after unbind has cleared the field.
                if (advstr_tv != null)
                    advstr_tv.setText(s + "");
                if (s == 0 && !isSkip) {//到时间了没有点击跳过
                    mPresenter.defultFinsh(getContext());
                }
            }
        });
    }

    @Override
    public void setShowStart(boolean isShow) {
        // start_rl is also the container that loadAdv fills, so hiding it hides the ad too.
        start_rl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadAdv() {
        new AdvEmbed(getContext()).loadAdv(start_rl);
    }

}
