/*
 * Home screen showing a banner carousel, a rotating guide line, a three-column menu grid and a
 * three-column grid of recent books, with pull-to-refresh. The base class asks it for the layout,
 * then initPresenter, initView and initData; initView has MainPresenter build the adapters and
 * hand them back through setAdapter. A refresh calls MainPresenter.getData, which reports back
 * through setData, setBookName, showLoading and hideLoading. Once the storage permissions are
 * granted, upData runs, and database or app updates come back through showOrDownDialog,
 * showUpDataDialog, onProgress and the openDownService overloads, which start DlService. isExit
 * and mHandler together give the double-back-to-exit behaviour.
 */
package com.pellavia.mfexam.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GActivityManager;
import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.MainContract;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.presenter.MainPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.mfexam.weight.UpdateDialog;
import com.pellavia.www.mfst.jijin.R;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.wenming.library.LogReport;
import com.wenming.library.util.FileUtil;

import java.io.File;
import java.util.List;

import net.youmi.android.nm.sp.SpotManager;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, SwipeRefreshLayout.OnRefreshListener, FcPermissionsCallbacks {
    @Bind(R.id.book_recyclerview)
    EasyRecyclerView bookRecyclerview;
    @Bind(R.id.back_img)
    FrameLayout backImg_f;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.auto_linear)
    LinearLayout auto_linear;
    @Bind(R.id.auto_text)
    TextSwitcher auto_text;
    @Bind(R.id.backimg)
    ImageView backImg;
    @Bind(R.id.search_edit)
    TextView search_edit;
    @Bind(R.id.recyclerview)
    EasyRecyclerView menuRecyclerview;
    @Bind(R.id.down)
    ImageView downImg;
    @Bind(R.id.right_img)
    LinearLayout right_Img;
    @Bind(R.id.pager)
    RollPagerView mPager;
    @Bind(R.id.rightimg)
    ImageView rightImg;
    @Bind(R.id.right)
    TextView right;
    /**
     * True for BACK_APP_TIME after a first back press; a second press within that window closes
     * every activity.
     */
    private boolean isExit;
    @Bind(R.id.title)
    TextView title;
    /**
     * A Handler created with no Looper uses the one of the thread that builds the activity, the
     * main thread. Any message it gets ends the exit window, and onProgress also posts UI work to
     * it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @OnClick({R.id.home_lookall, R.id.search_edit, R.id.title, R.id.right_img, R.id.back_img, R.id.down})
    public void onClick(View view) {
        // Only four ids have cases; title and down reach this method but match nothing, so their
        // clicks do nothing.
        switch (view.getId()) {
            case R.id.home_lookall:
                // Both the "look all" link and the personal-centre icon need a login; without one
                // they show a toast and open LoginActivity instead of the target screen.
                if (!UserInfoUtils.getInstance().getUserLoginStatus()) {
                    showMessage("请登录");
                    launchActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getContext(), StudyLodingActivity.class));
                }
                break;
            case R.id.search_edit:
                launchActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.back_img:
                startSelectBooks();
                break;
            case R.id.right_img:
                if (!UserInfoUtils.getInstance().getUserLoginStatus()) {
                    showMessage("请登录");
                    launchActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getContext(), PersonalCenterActivity.class));
                }
                break;


        }
    }

    private void startSelectBooks() {
        launchActivity(new Intent(getContext(), SelectBooksActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry ISUPDATA=true reload the home data; any other new intent is
        // ignored.
        if (intent.getBooleanExtra("ISUPDATA", false)) {
            onRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes LoginActivity whenever this screen comes back to the front, for example after a
        // successful login.
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.LoginActivity");
    }

    @Override
    public void showLoading() {
        // The isRefreshing check avoids posting a redundant change. Posting defers setRefreshing
        // until the view's queue runs, on the UI thread.
        if (swipeLayout != null && !swipeLayout.isRefreshing()) {
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                }
            });

        }
    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading: it does nothing when the spinner is already hidden or the view was
        // unbound.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            });
        }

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
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initPresenter() {
        //先清空ZIP路径
        FileUtil.deleteDir(new File(AppAplication.SD_ZIP_PATH));
        // The ZIP folder is wiped before the presenter exists, so no file left over from an
        // earlier run is seen by the new presenter.
        mPresenter = new MainPresenter(this);
    }

    @Override
    public void initView() {
        // Runs after binding, so the bound views are non-null. The adapters are requested last,
        // once both grids have their layout managers and spacing.
        LogReport.getInstance().upload(getApplicationContext());
        setSwipeBackEnableFalse();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        setTitles();
        swipeLayout.setColorSchemeResources(R.color.light_blue);//颜色
        swipeLayout.setOnRefreshListener(this);
        title.setText("请选择书籍");
        search_edit.setHint("点击搜索题目");
        // The factory builds the two TextViews that TextSwitcher swaps between. Each one is
        // single-line with an end ellipsis, so a long guide title is cut to fit.
        auto_text.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.action_button_text_size));
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.auto_color));
                return tv;
            }
        });
        auto_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.startWeb(getContext());
            }
        });
        mPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is turned off while the banner is dragged or settling and on
                // again when it is idle. This keeps a slightly diagonal swipe on the banner from
                // starting a refresh.
                enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        menuRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The menu grid gets 12dp gaps without outer edge padding, while the book grid below gets
        // 8dp gaps with edge padding.
        SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(12));
        itemDecoration.setPaddingEdgeSide(false);//边缘
        itemDecoration.setPaddingStart(true);//头
        itemDecoration.setPaddingHeaderFooter(false);//尾是否添加边距
        menuRecyclerview.addItemDecoration(itemDecoration);
        bookRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SpaceDecoration itemDecoration1 = new SpaceDecoration(GUtils.dip2px(8));
        itemDecoration1.setPaddingEdgeSide(true);//边缘
        itemDecoration1.setPaddingStart(true);//头
        itemDecoration1.setPaddingHeaderFooter(false);//尾是否添加边距
        bookRecyclerview.addItemDecoration(itemDecoration1);
        mPresenter.initAdapter(getContext());//初始化适配器

    }

    //控制下拉刷新是否可用
    private void enableDisableSwipeRefresh(boolean enable) {
        if (swipeLayout != null) {
            swipeLayout.setEnabled(enable);
        }
    }

    private void setTitles() {
        int padding = GUtils.dip2px(10);
        right.setVisibility(View.GONE);
        downImg.setVisibility(View.GONE);
        right_Img.setVisibility(View.VISIBLE);
        right_Img.setPadding(padding,padding,padding,padding);
        backImg.setImageResource(R.drawable.nav_button_shujixuanze);
        backImg_f.setPadding(padding,padding,padding,padding);
        rightImg.setImageResource(R.drawable.nav_button_gerenzhiongxin);



    }

    @Override
    public void initData() {
        // Data loading is started before the permission request, so the home content loads whether
        // or not the storage permissions are granted; only the update check waits for them.
        onRefresh();
        requestSDPermission();

    }

    //需要权限
    private void requestSDPermission() {
        // Request code 10 is passed back to onPermissionsGranted and onPermissionsDenied through
        // FcPermissions once the user answers.
        FcPermissions.requestPermissions(this, getString(R.string.receive_read_sd),
                10, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_PHONE_STATE});
    }

    @Override
    public void onRefresh() {
        mPresenter.getData();
    }

    @Override
    public void setData(StartEntity.GuideEntity guide, boolean isShow) {
        // The null checks guard against a call after unbind has cleared the views. When isShow is
        // false the whole guide row is hidden rather than emptied, and shown again when true.
        if (auto_text != null && auto_linear != null) {
            // The animations are set on every shown call, before setText, so that each new title
            // slides in from the bottom while the old one slides up.
            if (isShow) {
                auto_text.setInAnimation(AnimationUtils.loadAnimation(getContext(),
                        R.anim.slide_in_bottom));
                auto_text.setOutAnimation(AnimationUtils.loadAnimation(getContext(),
                        R.anim.slide_out_up));
                auto_text.setText(guide.title + "");
                auto_linear.setVisibility(View.VISIBLE);
            } else {
                auto_linear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setAdapter(StartAdapter bannerAdapter, MainPresenter.MainMenuAdapter menuAdapter, MainPresenter.HistoryBookAdapter historyBookAdapter) {
        mPager.setAdapter(bannerAdapter);
        // Page dots appear only when there are at least two banners: with 3 banners the
        // ColorPointHintView is added 12dp above the bottom edge, while with 0 or 1 it is set to
        // null.
        if (bannerAdapter.getCount() != 0 && bannerAdapter.getCount() != 1) {
            mPager.setHintView(new ColorPointHintView(getContext(), ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), ContextCompat.getColor(getContext(), R.color.gray)));
            mPager.setHintPadding(0, 0, 0, GUtils.dip2px(12));
        } else {
            mPager.setHintView(null);
        }
        mPager.setPlayDelay(Constant.TimeValue.VIEWPAGE_PLAYDELAY);
        menuRecyclerview.setAdapter(menuAdapter);
        bookRecyclerview.setAdapter(historyBookAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fresh DBHelper is built for the application context and closed at once; the download
        // service is also stopped here, so downloads do not outlive this screen.
        new DBHelper(getApplicationContext()).close();
        stopService(new Intent(getContext(), DlService.class));
    }

    @Override
    public void onBackPressed() {
        // First press: show the exit hint and schedule mHandler to clear isExit after
        // BACK_APP_TIME. Second press inside that window: notify the ad SDK and close every
        // activity.
        if (!isExit) {
            isExit = true;
            GUtils.showShort(R.string.main_exit);
            mHandler.sendEmptyMessageDelayed(0, Constant.BACK_APP_TIME);
        } else {
            //结束同时退出
            SpotManager.getInstance(getContext()).onAppExit();
            GActivityManager.closeAllActivity();
        }
    }


    @Override
    public void setBookName(String name) {
        if (title != null) {
            title.setText(name);
        }
    }

    private ProgressDialog mDialog;

    @Override
    public void onProgress(final int progress) {
        // Posting to mHandler runs the dialog work on the main thread, whichever thread reports
        // progress, and hides the refresh spinner first.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // The dialog is created once and reused. Because it cannot be cancelled, it stays
                // until progress reaches 100.
                if (mDialog == null) {
                    mDialog = new ProgressDialog(getContext());
                    mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mDialog.setMessage("正在初始化本地题库...");
                    mDialog.setIndeterminate(false);
                    mDialog.setCancelable(false);
                    mDialog.show();
                }
                // Re-shows a dialog that was dismissed at 100, so a later run starting at, say, 5
                // is visible again.
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                mDialog.setProgress(progress);
                // Exactly 100 closes the dialog; a run that stops at 99 leaves it on screen.
                if (progress == 100) {
                    mDialog.dismiss();
                }
            }

        });

    }

    @Override
    public void showOrDownDialog(final CallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("当前处于移动网络，是否更新本地题库？");
        builder.setCancelable(false);
        // Only the positive button calls callBack.onSuc; cancelling just closes the dialog, so no
        // mobile-data download starts.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                callBack.onSuc();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to FcPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The update check runs only once the storage and phone-state permissions are granted.
        mPresenter.upData();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For permissions denied with "never ask again", FcPermissions shows the prompt with
        // Settings and Cancel buttons.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancel, perms);
    }

    @Override
    public void openDownService(DBZipEntity entity) {
        Intent intent = new Intent(MainActivity.this, DlService.class);
        // The entity is sent under "data_key"; the "boolean" extra set to true marks this start as
        // a question-bank ZIP download, unlike the ISUPDATA start below.
        intent.putExtra("data_key", entity);
        intent.putExtra("boolean", true);
        startService(intent);
    }


    @Override
    public void showUpDataDialog(UpdataEntity data, final CallBack callBack) {
        final UpdateDialog dialog = new UpdateDialog(getContext());
        dialog.setMessage("\t\t\t\t1.修复了bug\n\t\t\t\t2.增加了新的功能");
        // The dialog's title is the new version, and its commit button dismisses the dialog before
        // passing the go-ahead to callBack.
        dialog.setTitle(data.version);
        dialog.setOutCanale(false);
        dialog.setCancelable(false);
        dialog.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.onSuc();
            }
        });
    }

    @Override
    public void openDownService(UpdataEntity data) {
        Intent intent = new Intent(MainActivity.this, DlService.class);
        // Reuses the "data_key" extra for an app update and flags it with ISUPDATA, the same key
        // onNewIntent checks to trigger a refresh.
        intent.putExtra("data_key", data);
        intent.putExtra("ISUPDATA", true);
        startService(intent);
    }
}
