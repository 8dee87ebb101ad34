/*
 * Hosts a two-tab question catalogue and, when an exam time limit is given, runs a countdown shown
 * on the view. The constructor reads the flags from the Intent, passes them to the view, and
 * starts MyCount when LONG_KEY is non-zero; otherwise it hides the timer. initAdapter builds one
 * TitleCatalogueFragment per tab with the same flags. It also stores the context that commit and
 * the timer's finish dialog later use to open CommitExamActivity. onDestroy cancels the timer so
 * it stops calling the view.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.TitleCatalogueContract;
import com.pellavia.mfexam.model.SubjectDetailsModel;
import com.pellavia.mfexam.model.TitleCatalogueModel;
import com.pellavia.mfexam.view.CommitExamActivity;
import com.pellavia.mfexam.view.TitleCatalogueFragment;
import com.pellavia.mfexam.weight.NoticeDialog;

import java.util.ArrayList;
import java.util.List;

public class TitleCataloguePresenter extends BasePresenter<TitleCatalogueModel, TitleCatalogueContract.View> implements TitleCatalogueContract
        .Presenter {

    private TitleCatalogueAdapter adapter;

    /**
     * Null when no time limit was passed; otherwise it keeps the remaining milliseconds from its
     * last tick.
     */
    private MyCount mc;
    private String cid;
    private String title;
    private Context context;
    private boolean isTest = false;
    private boolean isResult = false;
    private boolean isError = false;
    /**
     * Countdown length in milliseconds, used as millisInFuture; 0 means no timer.
     */
    private long time = 0L;
    /**
     * DAN_XUAN and DUO_XUAN are the question types handed to the two tab fragments.
     */
    public static final int DAN_XUAN = 1;
    public static final int DUO_XUAN = 2;
    public static final int CUO_XUAN = 3;
    public static final int EX_XUAN = 4;


    public TitleCataloguePresenter(TitleCatalogueContract.View view, Intent intent) {
        super(new TitleCatalogueModel(), view);
        // Any non-zero "type" extra means test mode, for example 2 gives true.
        isTest = intent.getIntExtra("type", 0) != 0;
        isResult = intent.getBooleanExtra("boolean", false);
        isError = intent.getBooleanExtra("ISERROR_KEY", false);
        cid = intent.getStringExtra("cid_key");
        title = intent.getStringExtra("string");
        time = intent.getLongExtra("LONG_KEY", 0L);
        mRootView.setInfo(isTest, isError);
        if (time != 0L) {
            // A one-second interval makes onTick update the remaining time once per second.
            mc = new MyCount(time, 1000);
            mc.start();
        } else {
            mRootView.hideTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mc != null) {
            mc.cancel();
        }
    }

    @Override
    public void initAdapter(Context context, FragmentManager fragmentManager) {
        // commit and onFinish build their Intents with this context, so both need initAdapter to
        // have run first.
        this.context = context;
        List<TitleCatalogueFragment> fragments = new ArrayList<>();
        fragments.add(TitleCatalogueFragment.getInstance(DAN_XUAN, isTest, isError, isResult));
        fragments.add(TitleCatalogueFragment.getInstance(DUO_XUAN, isTest, isError, isResult));
        adapter = new TitleCatalogueAdapter(fragmentManager, fragments);
        mRootView.setAdapter(adapter);
    }

    public void commit() {
        // The confirm dialog appears only when a countdown exists and has ticked with time left.
        // With no timer, or before the first tick (haomiao still 0), commit does nothing.
        if (mc != null && mc.getHaoMiao() > 0) {
            mRootView.showDialog("考试时间还剩下" + new SubjectDetailsModel().getFormatedDateTime("mm:ss",
                    mc.getHaoMiao()) + " " + "还可再检查一下确定交卷" + "   " + "检查一下", "确认提交", "稍后提交", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the confirm button acts; the second button gets a null listener.
                    mRootView.launchActivity(CommitExamActivity.getIntent(context, cid, title));
                    mRootView.killMyself();

                }
            }, null);
        }

    }

    /**
     * Copies each tick's remaining milliseconds into haomiao and shows them on the view as mm:ss.
     */
    class MyCount extends CountDownTimer {
        private long haomiao = 0L;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The display is pinned to 00:00 because the last onTick can report a value above
            // zero.
            mRootView.setDaojiShi("00:00");
            NoticeDialog dialog = mRootView.showDialog("考试时间已到！", "查看分数", "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRootView.launchActivity(CommitExamActivity.getIntent(context, cid, title));
                    mRootView.killMyself();
                }
            }, null);
            // With the right button hidden and the dialog non-cancelable, opening
            // CommitExamActivity is the only way out.
            dialog.setRightButtonShow(View.GONE);
            dialog.setCancelable(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Stored so that commit can read the remaining time.
            haomiao = millisUntilFinished;
            mRootView.setDaojiShi(new SubjectDetailsModel().getFormatedDateTime("mm:ss", millisUntilFinished));
        }

        public long getHaoMiao() {
            return haomiao;
        }
    }
}
