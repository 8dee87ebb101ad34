/*
 * Loads the wrong-question list for the current book and feeds it to an adapter of groups and
 * their child categories. getData pages through the network list with a shared page counter, and
 * the observers clear the adapter on page 1, append each non-empty page and advance the counter.
 * Taps on a group or child store the type, ids and category path in SystemHelper before opening
 * ErrorMuLuActivity. A second path builds the same group tree from local database rows in
 * getChild, grouping rows by fields of their comma-separated url.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.adapter.ListClick;
import com.pellavia.mfexam.adapter.MineErrorAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.MineErrorContract;
import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.entity.MineErrorEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.view.ErrorMuLuActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * 错题模块
 */

public class MineErrorPresenter extends BasePresenter<BaseModel, MineErrorContract.View>
        implements MineErrorContract.Presenter{

    private MineErrorAdapter adapter;
    /**
     * Next page to request: starts at 1, reset by getData(true), and advanced after each non-empty
     * page by either observer, so network and local loads share it.
     */
    private int page = 1;
    /**
     * Set by initAdapter; the click handlers and the local query read it, so initAdapter must run
     * before them.
     */
    private Context context ;

    public MineErrorPresenter(MineErrorContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(Context context){
        this.context = context;
        adapter = new MineErrorAdapter(2);
        mRootView.setAdapter(adapter);

        adapter.setListClick(new ListClick() {
            @Override
            public void clickedGroup(MineErrorEntity data) {
                // The path is the group's buid followed by each child's catid, comma-separated:
                // buid "7" with children "11" and "12" gives "7,11,12"; with no children it is
                // just "7".
                StringBuffer paths = new StringBuffer();
                paths.append(data.buid);
                if (!data.badge.isEmpty()){
                    paths.append(",");
                    for(int i=0;i<data.badge.size();i++){
                        paths.append(data.badge.get(i).catid);
                        if (i<data.badge.size()-1)
                            paths.append(",");
                    }
                }
                // Group taps store type "1" and the buid; child taps below store "0" and no buid.
                SystemHelper.getInstance().putType("1");
                SystemHelper.getInstance().putBuId(data.buid);
                SystemHelper.getInstance().putCatId(paths.toString());

                mRootView.launchActivity(ErrorMuLuActivity.getIntent(context,data.buid,data.catname,0,true,false));
            }

            @Override
            public void clickedChild(MineErrorChildEntity data) {
                SystemHelper.getInstance().putType("0");
                SystemHelper.getInstance().putCatId(data.catid);
                mRootView.launchActivity(ErrorMuLuActivity.getIntent(context,data.catid,data.catname,0,true,false));
            }
        });
    }

    public void getData(boolean refresh) {
        // A refresh restarts from page 1 and shows the progress indicator; a load-more call keeps
        // the current page.
        if (refresh){
            page = 1;
            mRootView.showProgressLoding();
        }
        addSubscrebe(GSubscribeManager.CustomSendSubScribe((ApiHelper.getService().indexError("exam_v3",
                "indexError",SystemHelper.getInstance().getBookId(),page,Constant.PAGESIZE)), netErrorsObserver));
    }


    private Observer<WrapperRspEntity<List<MineErrorEntity>>> netErrorsObserver = new Observer<WrapperRspEntity<List<MineErrorEntity>>>() {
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
        public void onNext(WrapperRspEntity<List<MineErrorEntity>> data) {
            // An empty page ends paging silently unless it is the first, when the empty view is
            // shown.
            if (!data.getData().isEmpty()) {
                // Clearing only on page 1 makes a refresh replace the list while later pages
                // append.
                if (page==1){
                    adapter.clear();
                }

                // Each child gets its position and its group's child count, e.g. three children
                // get index 0, 1, 2 and count 3.
                for (int i=0;i<data.getData().size();i++){
                    for (int j=0;j<data.getData().get(i).badge.size();j++){
                        data.getData().get(i).badge.get(j).index = j;
                        data.getData().get(i).badge.get(j).count = data.getData().get(i).badge.size();
                    }
                }
                adapter.addAll(data.getData());
                page++;
            } else if (page==1)
                mRootView.showEmpty();
        }
    };

    /**
     * 获取本地错题
     */
    private Observable<List<MineErrorEntity>> errorsObservable = Observable.create(new Observable.OnSubscribe<List<MineErrorEntity>>() {
        @Override
        public void call(Subscriber<? super List<MineErrorEntity>> subscriber) {
            // Any exception from the query or getChild, such as a url with fewer than four fields,
            // goes to onError instead of being thrown.
            try {
                subscriber.onNext(getChild(new DBHelper(context).getErrors(page)));
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    });

    /**
     * Turns flat rows into groups: a row whose url's fourth field is "0" is a group, any other
     * non-empty url becomes a child, and rows with an empty url are dropped.
     */
    private List<MineErrorEntity> getChild(List<MineErrorEntity> list){
        List<MineErrorEntity> oneTemps = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            if (!TextUtils.isEmpty(list.get(i).url)){
                String[] Identification = list.get(i).url.split(",");
                if (Identification[3].equals("0")){
                    oneTemps.add(list.get(i));
                }
            }
        }

        List<MineErrorChildEntity> towTemps = new ArrayList<>(); //小题

        for (int i=0;i<list.size();i++){
            if (!TextUtils.isEmpty(list.get(i).url)){
                String[] Identification = list.get(i).url.split(",");
                if (!Identification[3].equals("0")){
                    MineErrorChildEntity two = new MineErrorChildEntity();
                    two.catname = list.get(i).catname;
                    two.buid = list.get(i).buid;
                    two.num = list.get(i).num;
                    two.url = list.get(i).url;
                    two.alreadycount = list.get(i).alreadycount;
                    towTemps.add(two);
                }
            }
        }

        // A child joins every group whose third url field equals its own, e.g. child "a,b,5,2"
        // joins group "a,b,5,0"; a child matching no group is left out of the result.
        for (int i=0;i<oneTemps.size();i++){
            String[] One = oneTemps.get(i).url.split(",");
            String oneId = One[2];
            List<MineErrorChildEntity> childs = new ArrayList<>();
            for (int j=0;j<towTemps.size();j++){
                if (!TextUtils.isEmpty(towTemps.get(j).url)){
                    String[] Two = towTemps.get(j).url.split(",");
                    String twoId = Two[2];
                    if (oneId.equals(twoId)){
                        childs.add(towTemps.get(j));
                    }
                }
            }
            oneTemps.get(i).badge = childs;
        }

        // Same index and count stamping as netErrorsObserver.
        for (int i=0;i<oneTemps.size();i++){
            for (int j=0;j<oneTemps.get(i).badge.size();j++){
                oneTemps.get(i).badge.get(j).index = j;
                oneTemps.get(i).badge.get(j).count = oneTemps.get(i).badge.size();
            }
        }

        return oneTemps;
    }

    private Observer<List<MineErrorEntity>> errorsObserver = new Observer<List<MineErrorEntity>>() {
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
            // Same paging rules as netErrorsObserver, without stamping, since getChild already did
            // it.
            if (!data.isEmpty()) {
                if (page==1){
                    adapter.clear();
                }
                adapter.addAll(data);
                page++;
            } else if (page==1)
                mRootView.showEmpty();
        }
    };
}
