/*
 * Runs the splash screen. getData waits 600 ms, then asks the server for guide pages, start images
 * and an ad flag. The response observer chooses one of three paths: show the guide pages in the
 * adapter, run a countdown with start images and an ad, or leave after one second. Leaving goes
 * through start, which opens login or the main screen depending on login status, clears the
 * first-join flag and closes the screen. isStart stops a later delayedFinsh from navigating again.
 * onDestroy cancels any running timer.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.StartContract;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;

import java.util.List;

import rx.Observer;

public class StartPresenrter extends BasePresenter<BaseModel,StartContract.View>  implements StartContract.Presenter {
    private StartAdapter adapter;
    public StartPresenrter(StartContract.View view) {
        super( view );

    }

    /**
     * Set by start; delayedFinsh checks it so a delayed exit does nothing once the screen has
     * already been left.
     */
    private boolean isStart = false;

    private CountDownTimer timer;

    /**
     * Shows the server's start images and the ad, and counts Constant.START_TIME down to 0 in
     * seconds; the view leaves at 0 unless the user skipped.
     */
    public void startTime(List<StartEntity.GuideEntity> start) {
        mRootView.setShowStart(true);
        if (start != null) mRootView.showStart(start);
        mRootView.loadAdv();
        timer = new CountDownTimer(Constant.START_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, for example 2300 ms remaining is shown as 3.
                mRootView.setSecond((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                mRootView.setSecond(0);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    @Override
    public void initAdapter(Context context) {
        adapter=new StartAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData() {
        // new Handler() uses the calling thread's Looper, so getData must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable( ) {
            @Override
            public void run() {
                addSubscrebe(GSubscribeManager.CustomSendSubScribe(
                        ApiHelper.getService().start("exam_v3","lead")
                        ,observer));
            }
        },600);
    }
    private Observer<WrapperRspEntity<StartEntity>> observer = new Observer<WrapperRspEntity<StartEntity>>( ) {
        @Override
        public void onCompleted() {
            mRootView.hideLoading( );
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading( );
            delayedFinsh(1000);
        }

        @Override
        public void onNext(WrapperRspEntity<StartEntity> entity) {
            // On first join, a non-empty lead list is shown as guide pages with no countdown. In
            // every other case isShowAdv 0 starts the countdown and any other value leaves after
            // one second.
            if (SystemHelper.getInstance().isFirstJoin()){
                if (entity.getData().lead.size( ) ==0){
                    if (entity.getData().isShowAdv==0){
                        startTime(entity.getData().start);
                    }else {
                        delayedFinsh(1000);
                    }
                }else {
                    mRootView.setShowStart(false);
                    adapter.addAll(entity.getData().lead);
                }
            }else {
                if (entity.getData().isShowAdv==0){
                    startTime(entity.getData().start);
                }else {
                    delayedFinsh(1000);
                }
            }

        }
    };
    @Override
    public void delayedFinsh(final long time) {
        new Handler( ).postDelayed(new Runnable( ) {
            @Override
            public void run() {
                // Navigation is skipped if start already ran, but the first-join flag is cleared
                // either way.
                if (!isStart){
                    start();
                }
                SystemHelper.getInstance( ).putFirstJoin( false );
            }
        },time);
    }

    /**
     * Opens login for guests and the main screen for logged-in users. isStart is set before
     * closing so a pending delayedFinsh will not navigate a second time.
     */
    public void start(){
        if (!UserInfoUtils.getInstance().getUserLoginStatus()){
            mRootView.startLogin();
        }else {
            mRootView.startMain();
        }
        isStart=true;
        SystemHelper.getInstance( ).putFirstJoin( false );
        mRootView.killMyself();
    }

    /**
     * Leaves at once through start, without the delay that delayedFinsh applies.
     */
    public void defultFinsh(Context context){
        start();
    }

}
