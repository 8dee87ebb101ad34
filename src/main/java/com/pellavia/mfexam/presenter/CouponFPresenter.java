/*
 * Backs one tab of the coupon list. The Bundle selects one of three coupon categories and whether
 * tapping a coupon opens the purchase screen. getData requests a page of the user's coupons by
 * mobile number. The shared observer keeps only the response list that matches the category,
 * clears the adapter on the first page, appends the rows and advances pageIndex; an empty list
 * stops further loading instead. The adapter's load-more footer fetches the next page, and its
 * error footer resumes loading and retries. The view holder chooses the row background from the
 * same category and formats the discount.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.pellavia.mfexam.contract.CouponFContract;
import com.pellavia.mfexam.entity.CouponDataEntity;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.BuyBookActivity;
import com.pellavia.www.mfst.jijin.R;

import rx.Observer;

public class CouponFPresenter extends BasePresenter<BaseModel, CouponFContract.View> implements CouponFContract.Presenter {


    /**
     * Bundle key carrying the category, which is one of COUPON_TYPE1..3.
     */
    public final static String COUPON_TYPE_KEY = "COUPON_TYPE_KEY";
    public final static int COUPON_TYPE1 = 1;
    public final static int COUPON_TYPE2 = 2;
    public final static int COUPON_TYPE3 = 3;

    private CouponAdapter adapter;
    private int type = COUPON_TYPE1;
    /**
     * When true, tapping a coupon launches BuyBookActivity with that coupon; otherwise taps do
     * nothing.
     */
    private boolean isBuy = false;
    /**
     * Next page to request. It is reset to 1 by a reload and advanced only after a non-empty page
     * is added.
     */
    private int pageIndex = 1;

    public CouponFPresenter(CouponFContract.View rootView, Bundle bundle) {
        super(rootView);
        this.type = bundle.getInt(COUPON_TYPE_KEY);
        this.isBuy = bundle.getBoolean("boolean");
    }


    @Override
    public void initAdapter(Context context) {
        adapter = new  CouponAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(isBuy){
                    mRootView.launchActivity(BuyBookActivity.getNewIntent(context,
                                        adapter.getItem(position)));
                }
            }
        });
        // Reaching the footer requests the page after the last one loaded.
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
                // After an error pageIndex is not advanced, so this retry requests the same page
                // that failed.
                adapter.resumeMore();
                getData(false);
            }
        });
    }

    public void getData(boolean reload){
        mRootView.showLoading();
        // A non-reload keeps pageIndex, which onNext has already advanced past the last loaded
        // page.
        if(reload)  pageIndex = 1;
        // Coupons are requested by the mobile number from the stored user info, together with the
        // current page.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .userCoupon("exam_v3","userCoupon",UserInfoUtils.getInstance().readUserInfo().mobile,pageIndex),observer));
    }


    public class CouponAdapter extends RecyclerArrayAdapter<CouponEntity>{

        public CouponAdapter(Context context) {
            super(context);
        }

        @Override
        public CouponFPresenter.CouponViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new  CouponViewHolder(parent);
        }
    }

    public class CouponViewHolder extends BaseViewHolder<CouponEntity> {
        @Bind(R.id.youname)
        TextView nameTv;
        @Bind(R.id.date1)
        TextView startDateTv;
        @Bind(R.id.date2)
        TextView endDateTv;
        @Bind(R.id.youhui)
        TextView discountTv;
        @Bind(R.id.beijing)
        LinearLayout beijing ;

        public CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_youhuiquan);
            ButterKnife.bind(this,itemView);
            // The background is chosen once per holder from the outer type. Types 2 and 3 share
            // the same drawable.
            switch (type){
                case COUPON_TYPE1:
                    beijing.setBackgroundResource(R.drawable.youhui);
                    break;
                case COUPON_TYPE2:
                    beijing.setBackgroundResource(R.drawable.yiyong);
                    break;
                case COUPON_TYPE3:
                    beijing.setBackgroundResource(R.drawable.yiyong);
                    break;
            }
        }
        @Override
        public void setData(CouponEntity data) {
            super.setData(data);
            nameTv.setText(data.name);
            // Cash coupons ("现金券") show the amount with ¥. Any other coupon treats money as an
            // integer in tenths: "85" gives 85 / 10.0 = 8.5, shown as "8.5折".
            if(data.name.equals("现金券")){
                discountTv.setText("¥"+data.money);
            }else{
                discountTv.setText((Integer.parseInt(data.money) / 10.0)+"折");
            }
            startDateTv.setText("有限期:"+data.use_start_time);
            endDateTv.setText("至"+data.use_end_time);
        }
    }

    private Observer<WrapperRspEntity<CouponDataEntity>> observer = new Observer<WrapperRspEntity<CouponDataEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            // On the first page loading is not paused. On later pages pausing makes the error
            // footer appear, and tapping it retries.
            if(pageIndex != 1){
                adapter.pauseMore();
            }
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<CouponDataEntity> couponEntityWrapperRspEntity) {
            // Clearing before the category check means a reload replaces old rows, even when the
            // new first page turns out to be empty.
            if(pageIndex == 1) adapter.clear();
            // The response holds three lists, and only the one matching this tab's type is used.
            switch (type){
                case COUPON_TYPE1:
                    if(couponEntityWrapperRspEntity.getData().keyong.isEmpty()){
                        // Returning here skips pageIndex++, so an empty page never advances
                        // paging.
                        adapter.stopMore();
                        return;
                    }else{
                        adapter.addAll(couponEntityWrapperRspEntity.getData().keyong);
                    }
                    break;
                case COUPON_TYPE2:
                    if(couponEntityWrapperRspEntity.getData().yiyong.isEmpty()){
                        adapter.stopMore();
                        return;
                    }else{
                        adapter.addAll(couponEntityWrapperRspEntity.getData().yiyong);
                    }
                    break;
                case COUPON_TYPE3:
                    if(couponEntityWrapperRspEntity.getData().guoqi.isEmpty()){
                        adapter.stopMore();
                        return;
                    }else{
                        adapter.addAll(couponEntityWrapperRspEntity.getData().guoqi);
                    }
                    break;
            }
            pageIndex++;
        }
    };
}
