/*
 * Plays one video passed in the launching Intent. For a paid video with a trial limit, it pauses
 * playback and asks the user to buy once the played seconds reach the free time. getIntent packs
 * the entity, and initView reads it back, installs a progress listener and starts the player.
 * showDialog offers buy or quit; buying needs a login and sends a request whose result goes to
 * booksObserver, which zeroes freetime on success so the listener stops prompting. isShow limits
 * the dialog to one showing, onPause releases the player and onDestroy unsubscribes a pending
 * request.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.entity.VideoEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import rx.Observer;
import rx.Subscription;

public class PlayerActivity extends BaseActivity {
    @Bind(R.id.ganshi_videoview_vv)
    JCVideoPlayerStandard videoView;

    /**
     * Set true right after the purchase dialog is first shown and never reset, so later progress
     * callbacks cannot open a second dialog.
     */
    private boolean isShow = false;
    private VideoEntity entity;
    /**
     * Subscription of the buy request, kept so onDestroy can unsubscribe it; it stays null until a
     * logged-in user taps buy.
     */
    private Subscription s;

    /**
     * The entity is stored under "data_key", the same key initView reads with
     * getSerializableExtra, so the two must change together.
     */
    public static Intent getIntent(Context context, VideoEntity entity) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("data_key", entity);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initWindows() {
        // requestWindowFeature only takes effect before the content view is set, so this hook has
        // to run before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setSwipeBackEnableFalse();
        // A missing or wrong extra leaves entity null, which shows an error toast and closes the
        // screen before the player is set up.
        entity = (VideoEntity) getIntent().getSerializableExtra("data_key");
        if (entity == null) {
            GUtils.showShort("视频错误!");
            finish();
        } else {
            videoView.fullscreenButton.setVisibility(View.INVISIBLE);
            videoView.setVideoProgressListener(new JCVideoPlayerStandard.VideoProgressListener() {
                @Override
                public void onProgress(int curPosition, int duration) {
                    // videoView is nulled by the view binder's unbind, so a callback arriving
                    // after that returns here.
                    if (videoView == null) {
                        return;
                    }
                    // Worked example: curPosition 30000 of duration 120000 gives mPos 0.25,
                    // getDuration 120000 ms gives time 120 s, so maxPos is 30 and a freetime of 30
                    // opens the dialog.
                    float mPos = 1.0f * curPosition / duration;
                    int time = videoView.getDuration() / 1000;
                    int freetime = entity.freetime;
                    // Free videos and videos without a trial limit play through
                    if(freetime==0 || entity.price.equals("0")){
                        return;
                    }
                    int maxPos = (int) (time * mPos);
                    // maxPos and freetime are both compared in whole seconds; the !isShow check
                    // keeps every later progress tick from reopening the dialog.
                    if (maxPos >= freetime && !isShow) {
                        showDialog();
                    }
                }
            });
            // entity.mark + "" turns mark into a String for the player's third argument.
            videoView.setUp(entity.url, 0, entity.mark + "");
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause keeps the video from playing on while the screen is hidden.
        JCVideoPlayer.releaseAllVideos();
    }


    public void showDialog() {
        // Simulates a tap on the player's start button, which pauses the running video while the
        // dialog is up.
        videoView.startButton.callOnClick();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否购买该视频？ \n 视频价格:" + entity.price + "元");
        // Buy sits on the negative button and quit on the positive one, so only the labels decide
        // what the user sees on each side.
        builder.setNegativeButton("购买", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                boolean isLogin = UserInfoUtils.getInstance().getUserLoginStatus();
                // The dialog is already dismissed and isShow stays true, so a user returning from
                // login is not prompted again by the progress listener.
                if (!isLogin) {
                    GUtils.showShort("请登录");
                    startActivity(new Intent(PlayerActivity.this, LoginActivity.class));
                } else {
                    ProgressHUD.showDialogLoading(getContext(), false);
                    // The loading overlay shown here is hidden by booksObserver in onCompleted or
                    // onError.
                    s = GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().buyVideo("exam_v3", "bugVedio", entity.id, entity.price), booksObserver);
                }
            }
        });
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
                finish();
            }
        });
        // Back and outside taps cannot dismiss the dialog, so the user must choose buy or quit.
        builder.setCancelable(false);
        builder.show();
        isShow = true;
    }

    /**
     * Receives the buy request's result.
     */
    private Observer<WrapperRspEntity<String[]>> booksObserver = new Observer<WrapperRspEntity<String[]>>() {
        @Override
        public void onCompleted() {
            ProgressHUD.HideDialogLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Any failure shows the error message and closes the player.
            GUtils.showShort(e.getMessage());
            ProgressHUD.HideDialogLoading();
            GUtils.Log(e.getMessage());
            finish();
        }

        @Override
        public void onNext(WrapperRspEntity<String[]> videoEntityWrapperRspEntity) {
            GUtils.showShort("购买成功");
            // A freetime of 0 makes the progress listener return early, so the rest of the video
            // plays without the purchase prompt.
            entity.freetime = 0;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // s is still null when no purchase was started.
        if (s != null) {
            s.unsubscribe();
        }
    }

    @Override
    public void initData() {

    }

}
