/*
 * Pages one question type's catalogue into a TitleCatalogueFAdapter and loads the next page
 * whenever the adapter's load-more footer appears. The constructor reads the type and the test,
 * result and error flags from the Bundle. initAdapter must run before getData, because the
 * listeners and the shared observer all use the adapter field. Each non-empty response adds rows
 * and advances page. A first-page response also hands the whole payload to the view and clears old
 * rows, and error mode makes no request at all.
 */
package com.pellavia.mfexam.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.TitleCatalogueFContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.entity.TitleCatalogueEntity;
import com.pellavia.mfexam.model.TitleCatalogueModel;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.jijin.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class TitleCatalogueFPresenter extends BasePresenter<TitleCatalogueModel, TitleCatalogueFContract.View> implements TitleCatalogueFContract
        .Presenter {

    private TitleCatalogueFAdapter adapter;

    /**
     * Question type from the "int" extra; it is sent to the model as 2 only when it equals 2, and
     * as 1 for any other value.
     */
    private int type = 1;
    /**
     * One-based page to request next: reset to 1 on refresh and raised only after a non-empty
     * response, so a failed request is retried with the same number.
     */
    private int page = 1;

    /**
     * Sent to the model as 1 or 0, and makes onNext rewrite each row's statustype.
     */
    public boolean isTest = false;
    private boolean isResult = false;
    private boolean isError = false;


    public TitleCatalogueFPresenter(TitleCatalogueFContract.View view, Bundle bundle) {
        super(new TitleCatalogueModel(), view);
        type = bundle.getInt("int");
        isTest = bundle.getBoolean("boolean", false);
        isResult = bundle.getBoolean("ISRESULT_KEY", false);
        isError = bundle.getBoolean("ISERROR_KEY", false);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new TitleCatalogueFAdapter(context, type);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Outside result mode a click builds an Intent and does nothing with it.
                if (isResult) {// 解析模式
                    intent.setClass(context, SubjectDetailsActivity.class);
                    // The clicked row's numbertotal goes back under INDEX_KEY, and the view is
                    // closed with RESULT_OK.
                    intent.putExtra("INDEX_KEY", adapter.getItem(position).numbertotal);
                    mRootView.setVResult(Activity.RESULT_OK, intent);
                    mRootView.killMyself();
                }
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Loads without refresh, so page keeps the value left by the last successful
                // response.
                getData(false);
            }

            @Override
            public void onMoreClick() {
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_reerror, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // resumeMore re-enables the paused load-more footer before the same page is
                // requested again.
                adapter.resumeMore();
                getData(false);
            }

        });
        mRootView.setAdapter(adapter);
    }

    /**
     * getData(true) restarts from page 1 and shows the loading indicator; getData(false) requests
     * the current page and shows nothing new.
     */
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            mRootView.showLoading();
        }
        // In error mode no request is sent; the loading indicator is only hidden.
        if (!isError) {
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(mModel.titleCtalogue(page, type != 2 ? 1 : 2, isTest ? 1 : 0), observer));
        } else {
            mRootView.hideLoading();
        }
    }

    /**
     * One observer instance serves every page request; it reads the shared page field to tell a
     * first page from a later one.
     */
    private Observer<WrapperRspEntity<MuluEntity>> observer = new Observer<WrapperRspEntity<MuluEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.hideLoading();
            // A failure on a later page pauses load-more so the error footer can retry it; a
            // failure on page 1 stops load-more instead.
            if (page != 1) {
                adapter.pauseMore();
            } else {
                adapter.stopMore();
            }
            GUtils.Log(throwable.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<MuluEntity> entity) {
            // A page-1 response replaces the list: the header data goes to the view and the old
            // rows are cleared before the new rows are added.
            if (page == 1) {
                mRootView.setInfo(entity.getData());
                adapter.clear();
            }
            // In test mode any statustype other than 1 becomes 0 (for example 2 becomes 0, while 1
            // stays 1), and the rows are copied into a new list in the same order.
            if (isTest) {
                List<TitleCatalogueEntity> temps = new ArrayList<>();
                for (int i = 0; i < entity.getData().data.size(); i++) {
                    if (entity.getData().data.get(i).statustype != 1) {
                        entity.getData().data.get(i).statustype = 0;
                    }
                    temps.add(entity.getData().data.get(i));
                }
                entity.getData().data = temps;
            }
            // An empty page ends paging and leaves page unchanged.
            if (entity.getData().data.isEmpty()) {
                adapter.stopMore();
            } else {
                adapter.addAll(entity.getData().data);
                page++;
            }

        }
    };

}
