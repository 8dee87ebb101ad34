/*
 * Lists the questions the user answered wrongly, page by page, for the subject type held in
 * SystemHelper. Each page of ErrorEntity from the model is mapped into TitleCatalogueEntity rows,
 * so the catalogue adapter in its wrong-answer mode can display them. The load-more footer fetches
 * the next page, and an error pauses loading until the user taps retry. Tapping a row opens the
 * detail screen for that question, passing the title from the launching Intent. initAdapter must
 * run before getData, because the observer uses the adapter.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.ErrorMuLuContract;
import com.pellavia.mfexam.entity.ErrorEntity;
import com.pellavia.mfexam.entity.TitleCatalogueEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.model.TitleCatalogueModel;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.jijin.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.functions.Func1;

public class ErrorMuLuPresenter extends BasePresenter<BaseModel, ErrorMuLuContract.View> implements ErrorMuLuContract.Presenter {


    private TitleCatalogueFAdapter adapter;
    /**
     * Next page to request. It is reset by getData(true) and advanced only after a non-empty page.
     */
    private int page = 1;
    private String title;

    public ErrorMuLuPresenter(ErrorMuLuContract.View rootView, Intent intent) {
        super(rootView);
        this.title = intent.getStringExtra("string");
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new TitleCatalogueFAdapter(context,TitleCataloguePresenter.CUO_XUAN);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen for the tapped row's question id, carrying this screen's
                // title through.
                mRootView.launchActivity(SubjectDetailsActivity.getQIntent(context,"0",
                        adapter.getItem(position).id,
                        1,title));
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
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
                // Loading is resumed before refetching so the footer returns to its loading state.
                // Because page is unchanged after an error, the same page is retried.
                adapter.resumeMore();
                getData(false);
            }
        });
        mRootView.setAdapter(adapter);
    }

    public void getData(boolean load) {
        if(load)page = 1;
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(new TitleCatalogueModel()
                .indexErrorDetail(page, SystemHelper.getInstance().getType())
                .map(new Func1<WrapperRspEntity<List<ErrorEntity>>, WrapperRspEntity<List<TitleCatalogueEntity>>>() {
                    @Override
                    public WrapperRspEntity<List<TitleCatalogueEntity>> call(WrapperRspEntity<List<ErrorEntity>> listWrapperRspEntity) {
                        // The mapped wrapper is newly built, and only the data list is set on it.
                        List<ErrorEntity> errors = new ArrayList<>();
                        errors.addAll(listWrapperRspEntity.getData());
                        WrapperRspEntity<List<TitleCatalogueEntity>> rsp = new WrapperRspEntity<>();
                        rsp.setData(new ArrayList<TitleCatalogueEntity>());
                        for(int i = 0;i < errors.size();i++){
                            TitleCatalogueEntity catalogueEntity = new TitleCatalogueEntity();
                            // Every mapped row gets statustype 3, and its id is the question's
                            // qid.
                            catalogueEntity.statustype = 3;
                            catalogueEntity.id = errors.get(i).qid;
                            // orderid arrives as text and is parsed to an int, so "12" becomes
                            // numbertotal 12.
                            catalogueEntity.numbertotal = Integer.parseInt(errors.get(i).orderid);
                            rsp.getData().add(catalogueEntity);
                        }
                        return rsp;
                    }
                }),observer));
    }

    private Observer<WrapperRspEntity<List<TitleCatalogueEntity>>> observer = new Observer<WrapperRspEntity<List<TitleCatalogueEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }
        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            adapter.pauseMore();
            GUtils.Log(e.getMessage());
        }
        @Override
        public void onNext(WrapperRspEntity<List<TitleCatalogueEntity>> listWrapperRspEntity) {
            // An empty page stops "more" loading; an empty first page also clears the earlier list.
            if(listWrapperRspEntity.getData().isEmpty()){
                if(page == 1) adapter.clear();
                adapter.stopMore();
            }else{
                if(page == 1){
                    adapter.clear();
                }
                adapter.addAll(listWrapperRspEntity.getData());
                // page advances only after a non-empty page has been added.
                page++;
            }
        }
    };
}
