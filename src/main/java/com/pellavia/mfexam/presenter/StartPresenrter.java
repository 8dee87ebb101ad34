package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Handler;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.StartContract;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

/**
 * Presenter for the start screen: shows guide pages or an ad, then moves on to login or main.
 */
public class StartPresenrter extends BasePresenter<BaseModel,StartContract.View>  implements StartContract.Presenter {
    private StartAdapter adapter;
    public StartPresenrter(StartContract.View view) {
        super( view );

    }

    /**
     * Set by start() so a delayed finish that fires later does not open the next screen a second
     * time.
     */
    private boolean isStart = false;

    public void startTime() {
        mRootView.setShowStart(true);
        mRootView.loadAdv();
    }

    @Override
    public void initAdapter(Context context) {
        adapter=new StartAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData() {
        // The start request is sent 600 ms after the call.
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
            // Guide pages are shown only on the first launch when the server sends some; otherwise
            // isShowAdv equal to 0 shows the ad, and any other value leaves after 1 second.
            if (SystemHelper.getInstance().isFirstJoin()){
                if (entity.getData().lead.size( ) ==0){
                    if (entity.getData().isShowAdv==0){
                        startTime();
                    }else {
                        delayedFinsh(1000);
                    }
                }else {
                    mRootView.setShowStart(false);
                    adapter.addAll(entity.getData().lead);
                }
            }else {
                if (entity.getData().isShowAdv==0){
                    startTime();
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
                if (!isStart){
                    start();
                }
                SystemHelper.getInstance( ).putFirstJoin( false );
            }
        },time);
    }

    /**
     * Opens login when the user is not logged in, otherwise main, then marks the screen as started
     * and closes it.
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

    public void defultFinsh(Context context){
        start();
    }

}
