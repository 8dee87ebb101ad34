/*
 * Loads the user's account history page by page into a recycler list with load-more, no-more and
 * retry footers. initAdapter must run before getData, because the shared observer writes into the
 * adapter that initAdapter creates. The page counter is the shared state: getData sends the
 * current page, onNext appends the rows and advances the counter, and a refresh resets it to 1 so
 * the next result replaces the list. Each row shows a date, an item name, an amount and a status
 * label.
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
import com.pellavia.mfexam.contract.AccountDetailsContract;
import com.pellavia.mfexam.entity.RechargeEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.jijin.R;

import java.util.List;

import rx.Observer;

public class AccountDetailsPresenter extends BasePresenter<BaseModel, AccountDetailsContract.View> implements AccountDetailsContract.Presenter {
    public AccountDetailsPresenter(AccountDetailsContract.View rootView) {
        super(rootView);
    }

    private AccountDetailsAdapter adapter;

    @Override
    public void initAdapter(Context context) {
        adapter = new AccountDetailsAdapter(context);
        mRootView.setAdapter(adapter);
        // Reaching the load-more footer requests the page held in page, which onNext has already
        // moved past the last loaded one.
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
                // resumeMore restores the footer after pauseMore. page was not advanced on the
                // failed call, so the same page is requested again.
                adapter.resumeMore();
                getData(false);
            }
        });
    }

    /**
     * Next page to request, counting from 1. It advances only in onNext, and only when a page
     * brings rows.
     */
    private int page = 1;

    public void getData(boolean isRefresh) {
        // Only a refresh shows the loading view; load-more calls rely on the footer instead.
        if (isRefresh) {
            page = 1;
            mRootView.showLoading();
        }
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().accountDetail("exam_v3", "accountDetail", UserInfoUtils.getInstance().readUserInfo().mobile, page), observer));
    }

    private Observer<WrapperRspEntity<List<RechargeEntity>>> observer = new Observer<WrapperRspEntity<List<RechargeEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            // A failure on the first page leaves the list as it is, while a failure on a later
            // page switches the footer to the retry view.
            if (page != 1) adapter.pauseMore();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<RechargeEntity>> listWrapperRspEntity) {
            // Both branches clear the old rows on page 1, so an empty first page leaves an empty
            // list with a stopped footer. If page 3 comes back empty, pages 1 and 2 stay and the
            // no-more view shows.
            if (listWrapperRspEntity.getData().isEmpty()) {
                if (page == 1) adapter.clear();
                adapter.stopMore();
            } else {
                if (page == 1) adapter.clear();
                adapter.addAll(listWrapperRspEntity.getData());
                page++;
            }
        }
    };

    public class AccountDetailsAdapter extends RecyclerArrayAdapter<RechargeEntity> {
        public AccountDetailsAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new AccountDetailsViewHolder(parent);
        }
    }

    public class AccountDetailsViewHolder extends BaseViewHolder<RechargeEntity> {
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.money_tv)
        TextView moneyTv;
        @Bind(R.id.detailed_tv)
        TextView detailedTv;
        @Bind(R.id.state_tv)
        TextView stateTv;

        public AccountDetailsViewHolder(ViewGroup parent) {
            super(parent, R.layout.account_details_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(RechargeEntity data) {
            super.setData(data);
            dateTv.setText(data.inputtime);
            detailedTv.setText(data.goodsName);
            moneyTv.setText(data.money);
            // A status of "1" shows the first label and any other value shows the second; status
            // must not be null here.
            if (data.status.equals("1"))
                stateTv.setText("成功");
            else
                stateTv.setText("失败");
        }
    }
}
