/*
 * Drives the results screen shown after an exam is submitted. It reads the paper id and title from
 * the launching Intent, shows the time span and title, and then requests the graded question list
 * one page at a time. The first non-empty page also carries the right, wrong and unanswered
 * counts, which become summary text and three pie slices, and it replaces whatever the adapter
 * held; later pages are appended. initAdapter must run before initData or getData, because the
 * observer uses both the adapter and the stored context. The share, retry and review actions all
 * reuse the stored paper id and title.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.gutils.GActivityManager;
import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.CommitExamContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.entity.PieDataEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.jijin.R;
import com.torletor.ShareBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observer;

public class CommitExamPresenter extends BasePresenter<BaseModel, CommitExamContract.View> implements CommitExamContract.Presenter {


    private TitleCatalogueFAdapter adapter;
    private Context context;
    /**
     * sjid comes from the Intent extra "id" and title from the extra "string". Both are forwarded
     * to the detail screen, and title also heads the share card.
     */
    private String sjid, title;
    /**
     * Next page to request. It is reset to 1 on a load and advanced only after a non-empty page,
     * so page == 1 inside the observer means the response being handled is the first page.
     */
    private int page = 1;



    public CommitExamPresenter(CommitExamContract.View rootView, Intent intent) {
        super(rootView);
        this.sjid = intent.getStringExtra("id");
        this.title = intent.getStringExtra("string");
    }

    @Override
    public void initAdapter(Context context) {
        this.context = context;
        adapter = new TitleCatalogueFAdapter(context,TitleCataloguePresenter.EX_XUAN);
        mRootView.setAdapter(adapter);
    }
    public void initData() {
        // Without a paper id nothing can be requested, so the screen closes itself instead.
        if(TextUtils.isEmpty(sjid)){
            mRootView.killMyself();
        }else{
            // The end time is the current time. Only its second space-separated token is shown
            // after the tilde, while the start time from SystemHelper is shown in full.
            String endTiemrStr = StringUtils.getStrTimes(Calendar.getInstance().getTimeInMillis()+"");
            mRootView.setInfo("用时："+StringUtils.getStrTimes(SystemHelper.getInstance().getExaminationStartTime())+"~"+endTiemrStr.split(" ")[1],
                    title+"");
            // Passing true resets paging to the first page and shows the progress indicator before
            // the request goes out.
            getData(true);
        }
    }
    /** 分享*/
    public void share(Context context) {
        // The card uses the exam title as its heading and the launcher icon as its image; how it
        // is presented is left to the view.
        ShareBean bean = new ShareBean(title,
                "http://www.share.example/index.php",
                "我在『做题帮』做题，用模拟考试给自己摸摸底，你敢挑战吗？？？",
                2,
                3, "",
                R.drawable.ic_launcher, null);
        mRootView.openShare(bean);
    }
    /** 再来一套试卷*/
    public void again(Context context) {
        // Any open detail screen is closed by class name first, so only the newly launched one
        // remains. again and jiexi differ only in the mode passed to getCIntent: 3 here and 2 in
        // jiexi.
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.SubjectDetailsActivity");
        mRootView.launchActivity(SubjectDetailsActivity.getCIntent(context,
                sjid,3,title));
        // After launching the next screen, this results screen closes itself.
        mRootView.killMyself();
    }
    /** 查看解析*/
    public void jiexi(Context context) {
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.SubjectDetailsActivity");
        mRootView.launchActivity(SubjectDetailsActivity.getCIntent(context,
                sjid,2,title));
        mRootView.killMyself();
    }


    /**数据请求*/
    public void getData(boolean load) {
        if(load){
            page = 1;
            mRootView.showProgressLoding();
        }
        // The request sends the paper id, the current page and Constant.PAGESIZE. Every page is
        // delivered to the single shared observer below.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().testunuse("exam_v3","testunuse",
                sjid,page,Constant.PAGESIZE),netQuestionsObserver));
    }

    private Observer<WrapperRspEntity<MuluEntity>> netQuestionsObserver = new Observer<WrapperRspEntity<MuluEntity>>() {

        @Override
        public void onCompleted() {
            // Both indicators are hidden on completion and on error, because either one may have
            // been shown by the caller.
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<MuluEntity> netNotesEntityWrapperRspEntity) {
            // An empty list never advances page. On the first page it shows the empty view; on
            // later pages it does nothing.
            if(!netNotesEntityWrapperRspEntity.getData().data.isEmpty()){
                // Only the first page feeds the summary. For example, zque=7, cuowu=2 and weizuo=1
                // give setDetails("7","2","1", …) with slices labelled 正确, 错误 and 未做 in that
                // order.
                if(page == 1){
                    List<PieDataEntity> pieDataEntities = new ArrayList<>();
                    PieDataEntity entity  = new PieDataEntity("正确",netNotesEntityWrapperRspEntity.getData().zque,
                            ContextCompat.getColor(context,R.color.question_selectcolor));
                    pieDataEntities.add(entity);
                    PieDataEntity entity2  = new PieDataEntity("错误",netNotesEntityWrapperRspEntity.getData().cuowu,
                            ContextCompat.getColor(context,R.color.red));
                    pieDataEntities.add(entity2);
                    PieDataEntity entity3  = new PieDataEntity("未做",netNotesEntityWrapperRspEntity.getData().weizuo,
                            Color.parseColor("#40c0c0c0"));
                    pieDataEntities.add(entity3);
                    mRootView.setDetails(netNotesEntityWrapperRspEntity.getData().zque+"",
                                         netNotesEntityWrapperRspEntity.getData().cuowu+"",
                                         netNotesEntityWrapperRspEntity.getData().weizuo+"",pieDataEntities);
                    // The adapter is cleared only on the first page, so a reload replaces the
                    // earlier rows instead of appending to them.
                    adapter.clear();
                }
                adapter.addAll(netNotesEntityWrapperRspEntity.getData().data);
                page++;
            }else{
                if(page == 1){
                    mRootView.showEmpty();
                }
            }
        }
    };
}
