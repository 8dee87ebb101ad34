/*
 * Runs a points mall screen with two lists: a lead list and a paged commodity list. Both adapters
 * are given to the view, and getData fills them from two requests sent together. The page field is
 * shared by getData and IntegralMallObserver: getData sends it, and only a non-empty reply
 * advances it. Tapping a commodity opens an exchange dialog, and confirming it sends the exchange
 * request. When the reply arrives, the stored points are checked and then refreshed through
 * updateUserInfo. The inner adapter and holder show each commodity's image, name and price.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.IntegralMallContract;
import com.pellavia.mfexam.entity.CommodityEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.jijin.R;

import java.util.List;

import rx.Observer;

public class IntegralMallPresenter extends BasePresenter<BaseModel, IntegralMallContract.View> implements IntegralMallContract.Presenter{

    private StartAdapter leadAdapter;
     /**
      * Holds the next commodity page to request. It starts at 1, goes back to 1 on a refresh, and
      * is advanced only in IntegralMallObserver.onNext.
      */
     private int page=1;
    private CommodityAdapter adapter;
    public IntegralMallPresenter(IntegralMallContract.View mRootView) {
        super(mRootView);
    }

    @Override
    public void initAdapter(Context context) {
        leadAdapter=new StartAdapter(context);
        adapter = new CommodityAdapter(context);
        mRootView.setAdapter(leadAdapter,adapter);

        // A click passes the commodity at that position straight to exchange.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                exchange(adapter.getItem(position));
            }
        });
        // When the load-more footer appears, the next page is fetched with refresh false, so page
        // is kept and new items are appended.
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
                // resumeMore restores the load-more footer that pauseMore replaced with the error
                // view. The same page is then requested again, because page did not advance on the
                // error.
                adapter.resumeMore();
                getData(false);
            }
        });
    }


    private void exchange(final CommodityEntity entity) {
        // The item is kept in a field because the shared exchangeHandleObserver reads the last
        // chosen item when the reply arrives.
        this.entity=entity;
        mRootView.showExchangeDialog(entity, new CallBack() {
            @Override
            public void onSuc() {
                mRootView.showProgressLoading();
                // The request sends the user's stored bonus_point together with the item's price,
                // goodsId, goodsName and num. exchangeHandleObserver hides the progress loading
                // when the request completes or fails.
                addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().exchangeHandle("exam_v3", "exchangeHandle",UserInfoUtils.getInstance().readUserInfo().bonus_point
                        ,entity.price,entity.goodsId,entity.goodsName,entity.num), exchangeHandleObserver));
            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancle() {

            }
        });
    }

    public void getData(boolean refresh) {
            // A refresh resets page to 1, so the next non-empty reply clears the adapter before
            // adding. A load-more call keeps the current page.
            if (refresh){
                page=1;
                mRootView.showLoading();
            }
        // The two requests do not wait on each other, and both observers call hideLoading, so the
        // indicator is hidden by whichever request finishes first.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getHomeLead("exam_v3", "lead"), observer));

        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().IntegralMall("exam_v3", "IntegralMall",page), IntegralMallObserver));

    }

    public void updateUserInfo() {
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().userMonye("exam_v3", "userMonye", UserInfoUtils.getInstance().readUserInfo().mobile), userObserver));

    }
  private  CommodityEntity entity;
  private Observer<WrapperRspEntity<String>> exchangeHandleObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideProgressLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideProgressLoading();
            mRootView.showMessage(e.getMessage());
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {

            // A missing points value and a missing selected item both end with the same
            // not-enough-points message and no points refresh.
            if (TextUtils.isEmpty(UserInfoUtils.getInstance().readUserInfo().bonus_point)){
                mRootView.showMessage("您的积分不够");
                return;
            }
            if (entity==null){
                mRootView.showMessage("您的积分不够");
                return;
            }
            // points must cover quantity times unit price
            int jifen=(int)Float.parseFloat(UserInfoUtils.getInstance().readUserInfo().bonus_point);
            int num=Integer.parseInt(entity.num);
            int bookjifen=Integer.parseInt(entity.price);
            // For example, a bonus_point of "120.5" is cut to 120 by the cast, which drops the
            // fraction rather than rounding. A num of "2" with a price of "50" needs 100, and 120
            // is enough.
            if (jifen<num*bookjifen){
                mRootView.showMessage("您的积分不够");
                return;
            }else {
                mRootView.showMessage("兑换成功,赶快去看看吧!!!");
                // On success a fresh points lookup runs, so the balance shown by the view reflects
                // the exchange.
                updateUserInfo();
            }
        }
    };
    private Observer<WrapperRspEntity<UserEntity>> userObserver = new Observer<WrapperRspEntity<UserEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideProgressLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideProgressLoading();
        }

        @Override
        public void onNext(WrapperRspEntity<UserEntity> data) {
            // Only bonus_point is copied from the reply into the locally stored user. The user is
            // saved before setIntegral asks the view to redraw the points.
            UserEntity entity = UserInfoUtils.getInstance().readUserInfo();
            entity.bonus_point=data.getData().bonus_point;
            UserInfoUtils.getInstance().saveUserInfo(entity);
            mRootView.setIntegral();
        }
    };


    private Observer<WrapperRspEntity<List<CommodityEntity>>> IntegralMallObserver = new Observer<WrapperRspEntity<List<CommodityEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            // pauseMore switches the footer to the error view. page stays unchanged, so a retry
            // asks for the same page.
            adapter.pauseMore();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<CommodityEntity>> data) {
            // For example, after a refresh page is 1. A reply with 10 items clears the old list,
            // adds the new ones and moves page to 2. A later empty reply calls stopMore, which
            // shows the no-more footer instead of loading further.
            if (!data.getData().isEmpty()) {
                if (page==1){
                    adapter.clear();
                }
                adapter.addAll(data.getData());
                page++;
            } else {
                adapter.stopMore();
            }

        }
    };
    private Observer<WrapperRspEntity<StartEntity>> observer = new Observer<WrapperRspEntity<StartEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<StartEntity> data) {
            // The lead list is replaced only when the reply holds at least one item. An empty list
            // leaves the previous entries in place.
            if (!data.getData().lead.isEmpty()) {
                leadAdapter.clear();
                leadAdapter.addAll(data.getData().lead);
            }

        }
    };
    public class CommodityAdapter extends RecyclerArrayAdapter<CommodityEntity> {
        public CommodityAdapter(Context context) {
            super(context);
        }

        @Override
        public CommodityViewHoder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommodityViewHoder(parent);
        }
    }

    public class CommodityViewHoder extends BaseViewHolder<CommodityEntity> {
        @Bind(R.id.jifenname)
        TextView jifenname;
        @Bind(R.id.jifenbi)
        TextView jifenbi;

        @Bind(R.id.jifenimg)
        SimpleDraweeView jifenimg;

        /**
         * Each holder creates its own FrescoImageLoader once, after ButterKnife has bound its
         * views.
         */
        FrescoImageLoader loader;
        public CommodityViewHoder(ViewGroup parent) {
            super(parent, R.layout.item_jinfen);

            ButterKnife.bind(this, itemView);
            loader = new FrescoImageLoader();
        }

        @Override
        public void setData(CommodityEntity data) {
            super.setData(data);
            loader.dispalyImage(data.goodsImg,jifenimg);
            // Joining with "" turns each value into text, and a null becomes the word null instead
            // of throwing.
            jifenname.setText(data.goodsName+"");
            jifenbi.setText(data.price+"");
        }
    }
}
