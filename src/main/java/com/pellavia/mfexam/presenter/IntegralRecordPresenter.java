/*
 * Shows a paged list of points records. It creates one adapter, gives it to the view, and fills it
 * from the integralRecord request. The page field is shared by getData and integralRecordObserver.
 * getData sends the current page, and the observer clears the list on page 1, appends the items,
 * and advances page only when items come back. The inner adapter and holder show each record's
 * name, points and time.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.IntegralRecordContract;
import com.pellavia.mfexam.entity.CommodityEntity;
import com.pellavia.www.mfst.jijin.R;

import java.util.List;

import rx.Observer;

public class IntegralRecordPresenter extends BasePresenter<BaseModel, IntegralRecordContract.View> implements IntegralRecordContract.Presenter{

    private IntegralRecordAdapter adapter;
    /**
     * Holds the next page to request. A refresh resets it to 1, and it is incremented only after a
     * non-empty reply.
     */
    private int page=1;
    public IntegralRecordPresenter(IntegralRecordContract.View mRootView) {
        super(mRootView);
    }

    @Override
    public void initAadapter(Context context) {
        adapter = new IntegralRecordAdapter(context);
        mRootView.setAdapter(adapter);
        // Load-more requests reuse page without resetting it, so each time the footer appears the
        // next page is fetched.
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
                // This is the retry after an error: resumeMore brings back the load-more footer,
                // and the unchanged page is requested again.
                adapter.resumeMore();
                getData(false);
            }
        });
    }

    public void getData(boolean refresh) {
        if (refresh){
            page=1;
            mRootView.showLoading();
        }

        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().integralRecord("exam_v3", "integralRecord", page), integralRecordObserver));

    }


    private Observer<WrapperRspEntity<List<CommodityEntity>>> integralRecordObserver = new Observer<WrapperRspEntity<List<CommodityEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            // pauseMore shows the error footer. Because page was not incremented, onErrorClick
            // retries the same page.
            adapter.pauseMore();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<CommodityEntity>> data) {
            // For example, a refresh sets page to 1. A 20-item reply clears the list, adds the
            // items and sets page to 2. An empty reply for page 3 calls stopMore, and the no-more
            // footer is shown.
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

    public class IntegralRecordAdapter extends RecyclerArrayAdapter<CommodityEntity> {
        public IntegralRecordAdapter(Context context) {
            super(context);
        }

        @Override
        public IntegralRecordViewHoder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new IntegralRecordViewHoder(parent);
        }
    }

    public class IntegralRecordViewHoder extends BaseViewHolder<CommodityEntity> {

        @Bind(R.id.jifen_name)
        TextView jifen_name;
        @Bind(R.id.jifen_jilu)
        TextView jifen_jilu;

        @Bind(R.id.jiludate)
        TextView jiludate;


        public IntegralRecordViewHoder(ViewGroup parent) {
            super(parent, R.layout.item_jifen_jilu);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CommodityEntity data) {
            super.setData(data);
            jifen_name.setText(data.goodsName+"");
            // buyingPrice is shown with the points suffix, while the name and inputtime are shown
            // as plain text, where a null becomes the word null.
            jifen_jilu.setText(data.buyingPrice+"积分");
            jiludate.setText(data.inputtime+"");
        }
    }
}
