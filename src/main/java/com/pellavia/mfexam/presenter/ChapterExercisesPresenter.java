/*
 * Loads a book's chapter exercise tree and its progress header, either from the server through
 * getData and netObserver or from the local database through chaptersObservable, chaptersObserver
 * and getChild, and feeds both into one ChapterExercisesAdapter. Each path fills the shared header
 * fields aleryCount, zongQuestions and zwCount, then passes them to the view's setHaed. The page
 * field decides whether a result replaces the list (page 1) or is appended to it. initAdapter has
 * to run first, because both observers write to the adapter it creates, and its click handlers
 * send a chapter tap either to the details screen or to a buy dialog.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.adapter.ChapterExercisesAdapter;
import com.pellavia.mfexam.adapter.ListClick;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.ChapterExercisesContract;
import com.pellavia.mfexam.entity.ChapterExercisesEntity;
import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.entity.MineErrorEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.mfexam.weight.BuyDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class ChapterExercisesPresenter extends BasePresenter<BaseModel, ChapterExercisesContract.View> implements ChapterExercisesContract.Presenter {
    /**
     * Starts at 1 and is reset to 1 on pull refresh; each non-empty result increments it, so any
     * later result that arrives while page is above 1 is appended instead of clearing the list.
     */
    private int page = 1;
    private ChapterExercisesAdapter adapter;
    /**
     * Header texts shared by both loading paths: the done count, the total question count, and the
     * accuracy with a trailing percent sign.
     */
    private String aleryCount;
    private String zongQuestions;
    private String zwCount;
    /**
     * Accuracy as a fraction (80% is 0.8), set only by getChild and passed to setHaed on the
     * database path.
     */
    private float baifenbi = 0f;

    public ChapterExercisesPresenter(ChapterExercisesContract.View mRootView) {
        super(mRootView);
    }

    private Context context;

    /**
     * The context is stored because chaptersObservable later opens a DBHelper with it, so initAdapter
     * must run before that observable is subscribed.
     */
    @Override
    public void initAdapter(final Context context) {
        this.context = context;
        adapter = new ChapterExercisesAdapter();
        mRootView.setAdapter(adapter);
        adapter.setListClick(new ListClick() {
            @Override
            public void clickedGroup(MineErrorEntity mineErrorEntity) {
                // A group with outlay "1" records type "1" and stores its id as both the bu id and
                // the category id, then opens the details screen for that chapter; any other
                // outlay shows the buy dialog for the current book instead.
                if (mineErrorEntity.outlay.equals("1")) {
                    SystemHelper.getInstance().putType("1");
                    SystemHelper.getInstance().putBuId(mineErrorEntity.id);
                    SystemHelper.getInstance().putCatId(mineErrorEntity.id);
                    mRootView.launchActivity(SubjectDetailsActivity.getCIntent(context, mineErrorEntity.id, 1, mineErrorEntity.catname));
                } else {
                    BuyDialog.ShowBuyDialog(context, SystemHelper.getInstance().getBook());
                }
            }

            @Override
            public void clickedChild(MineErrorChildEntity mineErrorChildEntity) {
                // A child sets type "0" and only the category id, so the bu id keeps whatever
                // value was stored before.
                if (mineErrorChildEntity.outlay.equals("1")) {
                    SystemHelper.getInstance().putType("0");
                    SystemHelper.getInstance().putCatId(mineErrorChildEntity.id);
                    mRootView.launchActivity(SubjectDetailsActivity.getCIntent(context, mineErrorChildEntity.id, 1, mineErrorChildEntity.catname));
                } else {
                    BuyDialog.ShowBuyDialog(context, SystemHelper.getInstance().getBook());
                }
            }
        });
    }

    /**
     * Resets paging and shows the progress indicator only on pull refresh. The request carries the
     * book id and a login flag of "1" or "0", and its result goes to netObserver.
     */
    public void getData(boolean isPullRefresh) {
        if (isPullRefresh) {
            page = 1;
            mRootView.showProgressLoding();
        }
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getChapterExercise("exam_v3",
                "chapterExercise", SystemHelper.getInstance().getBookId(), UserInfoUtils.getInstance().getUserLoginStatus() ? "1" : "0"), netObserver));
    }

    /**
     * Both terminal callbacks hide the two loading indicators, so they disappear whether the
     * request succeeds or fails; an error is only logged.
     */
    private Observer<WrapperRspEntity<ChapterExercisesEntity>> netObserver = new Observer<WrapperRspEntity<ChapterExercisesEntity>>() {
        @Override
        public void onCompleted() {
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
        public void onNext(WrapperRspEntity<ChapterExercisesEntity> data) {
            // An empty arraya on the first page shows the empty view; on a later page it leaves
            // the list as it is.
            if (!data.getData().arraya.isEmpty()) {
                if (page == 1) {
                    adapter.clear();
                }
                for (int i = 0; i < data.getData().arraya.size(); i++) {// 循环1级
                    // Gives every second-level entry its position among its siblings and the
                    // sibling count, e.g. three children get index 0, 1 and 2, and count 3 each.
                    for (int j = 0; j < data.getData().arraya.get(i).badge.size(); j++) {// 循环2级
                        data.getData().arraya.get(i).badge.get(j).index = j;// 赋值index
                        data.getData().arraya.get(i).badge.get(j).count = data.getData().arraya.get(i).badge.size();// 赋值总条目
                    }
                }

                aleryCount = data.getData().degree.totalcount + "";
                zongQuestions = data.getData().degree.bookNum + "";
                // acc is a fraction, so it is scaled to percent and the string is cut to six
                // characters, which truncates rather than rounds: 12.345678 becomes 12.345, while
                // 80.0 stays as it is.
                String acc = data.getData().degree.acc * 100 + "";
                if (!TextUtils.isEmpty(acc)) {
                    if (acc.length() > 6) {
                        try {
                            acc = acc.substring(0, 6);
                        } catch (Exception e) {
                        }
                    }
                }
                zwCount = acc + "%";
                // The header gets the trimmed text together with the raw fraction acc.
                mRootView.setHaed(aleryCount, zongQuestions, zwCount, data.getData().degree.acc);// 设置头部数据
                adapter.addAll(data.getData().arraya);// 加载最上层数据
                page++;
            } else {
                if (page == 1) {
                    mRootView.showEmpty();
                }
            }
        }
    };

    /**
     * Reads all chapter rows from DBHelper, reshapes them with getChild and emits the result once.
     * Any exception from the database read or from getChild, such as a url with fewer than four
     * comma-separated parts, is delivered to onError.
     */
    private Observable<List<MineErrorEntity>> chaptersObservable = Observable.create(new Observable.OnSubscribe<List<MineErrorEntity>>() {
        @Override
        public void call(Subscriber<? super List<MineErrorEntity>> subscriber) {
            try {
                subscriber.onNext(getChild(new DBHelper(context).getChapters()));// 获取所有错题数据库里面的有效章节(大目录)
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    });
    private Observer<List<MineErrorEntity>> chaptersObserver = new Observer<List<MineErrorEntity>>() {
        @Override
        public void onCompleted() {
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
        public void onNext(List<MineErrorEntity> data) {
            // Sets the header before the empty check, so the totals computed by getChild show even
            // when no chapters came back.
            mRootView.setHaed(aleryCount, zongQuestions, zwCount, baifenbi);// 设置头部数据
            if (!data.isEmpty()) {
                if (page == 1) {
                    adapter.clear();
                }
                adapter.addAll(data);// 加载最上层数据
                page++;
            } else {
                if (page == 1) {
                    mRootView.showEmpty();
                }
            }
        }
    };

    /**
     * Turns a flat list of chapter rows into top-level entries, each holding its children in
     * badge, and as a side effect stores the book totals and accuracy in the header fields. The
     * url is read as comma-separated parts: part 3 equal to "0" marks a top-level row, and part 2
     * is the key that links a child to its parent.
     */
    private List<MineErrorEntity> getChild(List<MineErrorEntity> data) {
        int sum = 0;// 该课本题量
        int alreadycount = 0;// 已做题数量
        int zwcount = 0;// 正确题量个数
        List<MineErrorEntity> oneEntities = new ArrayList<MineErrorEntity>();// 1级
        for (int i = 0; i < data.size(); i++) {
            // Totals include every row, top-level or not and with or without a url; empty counts
            // add 0.
            sum += StringUtils.to(TextUtils.isEmpty(data.get(i).num) ? "0" : data.get(i).num);// 题量总数
            alreadycount += StringUtils.to(TextUtils.isEmpty(data.get(i).alreadycount) ? "0" : data.get(i).alreadycount);// 已做题量总数
            zwcount += StringUtils.to(TextUtils.isEmpty(data.get(i).correct) ? "0" : data.get(i).correct);// 正确题量总数
            // Rows with an empty url still count toward the totals but appear in neither level of
            // the tree.
            if (!TextUtils.isEmpty(data.get(i).url)) {// 及不为空根据逗号分隔Identification  类型,累起来就是大目录
                if (data.get(i).url.split(",")[3].equals("0")) {// 为0时代表一级目录
                    oneEntities.add(data.get(i));// 增加至集合,目的1级章节集合
                }
            }
        }
        List<MineErrorChildEntity> twoEntities = new ArrayList<MineErrorChildEntity>();// 2级
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(data.get(i).url)) {// 及不为空根据逗号分隔Identification 章节序号,大章
                if (!data.get(i).url.split(",")[3].equals("0")) {// 不为0时代表二级目录
                    // Children are copied into MineErrorChildEntity objects, the type held by the
                    // badge lists and handed to clickedChild.
                    MineErrorChildEntity errorChildEntity = new MineErrorChildEntity();// 1级<->2级
                    errorChildEntity.bookid = data.get(i).bookid;// 书id
                    errorChildEntity.id = data.get(i).id;
                    errorChildEntity.pid = data.get(i).pid;// 父id
                    errorChildEntity.catname = data.get(i).catname;
                    errorChildEntity.url = data.get(i).url;
                    errorChildEntity.num = data.get(i).num;
                    errorChildEntity.pcatid = data.get(i).pcatid;
                    errorChildEntity.outlay = data.get(i).outlay;
                    errorChildEntity.alreadycount = data.get(i).alreadycount;
                    errorChildEntity.correct = data.get(i).correct;
                    twoEntities.add(errorChildEntity);// 增加至集合,目的1级<->2级章节集合
                }
            }
        }

        // Matches children to parents by part 2 of the url: a parent "a,b,3,0" collects children
        // such as "a,b,3,1" and "a,b,3,2". A child whose key matches no parent is dropped, and a
        // parent with no match gets an empty badge list.
        for (int j = 0; j < oneEntities.size(); j++) {// 根据Identification例如：**1,**2,**3,**42级
            // 获取Identification章节序号,大章
            String Identification = oneEntities.get(j).url.split(",")[2];// 第一级章节序号,大章
            List<MineErrorChildEntity> temps = new ArrayList<MineErrorChildEntity>();
            for (int z = 0; z < twoEntities.size(); z++) {
                if (!TextUtils.isEmpty(twoEntities.get(z).url)) {// 及不为空根据逗号分隔
                    String Identification2 = twoEntities.get(z).url.split(",")[2];// 例如：**1,**2,**3,**42级
                    if (Identification.equals(Identification2)) {// 一级出现2级章节,添加至
                        temps.add(twoEntities.get(z));
                    }
                }
            }
            oneEntities.get(j).badge = temps;// 2级list集合放到1级集合中;
        }
        // Same index and count numbering as on the server path, so the adapter receives these
        // fields from both sources.
        for (int k = 0; k < oneEntities.size(); k++) {// 循环1级
            for (int m = 0; m < oneEntities.get(k).badge.size(); m++) {// 循环2级
                oneEntities.get(k).badge.get(m).index = m;// 赋值index
                oneEntities.get(k).badge.get(m).count = oneEntities.get(k).badge.size();// 赋值总条目
            }
        }
        aleryCount = alreadycount + "";
        zongQuestions = sum + "";
        // The accuracy in percent: 40 correct out of 50 gives 80. No questions gives 0.
        BigDecimal bd = new BigDecimal(sum == 0 ? 0 : (double) zwcount * 100 / sum);
        // ROUND_DOWN truncates to two decimals, e.g. 45.678 becomes 45.67; the wave takes the
        // fraction, as on the server's path.
        baifenbi = bd.setScale(2, BigDecimal.ROUND_DOWN).floatValue() / 100;
        // The same truncated percentage as text, e.g. 45.67%.
        zwCount = bd.setScale(2, BigDecimal.ROUND_DOWN).floatValue() + "%";// 正确率出来了
        return oneEntities;
    }
}
