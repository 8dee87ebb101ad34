/*
 * Shows the points history as a vertical pull-to-refresh list. initPresenter creates
 * IntegralRecordPresenter, and initView then uses it to build the list adapter, which is installed
 * through setAdapter. initData and every pull-to-refresh both call getData(true). showLoading and
 * hideLoading drive the swipe spinner on behalf of the contract.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.IntegralRecordContract;
import com.pellavia.mfexam.presenter.IntegralRecordPresenter;
import com.pellavia.www.mfst.jijin.R;

/**
 * Desc:积分记录
 */
public class IntegralRecordActivity extends BaseActivity<IntegralRecordPresenter> implements IntegralRecordContract.View {
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.title)
    TextView title;

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                this.killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Starts the spinner only when it exists and is not already running, so repeated calls
        // change nothing.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Stops the spinner only while it is actually refreshing.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jifen_jilu;
    }

    @Override
    public void initPresenter() {
        mPresenter = new IntegralRecordPresenter(this);
    }

    @Override
    public void initView() {
        // Hides the right-side title button, which this screen does not use.
        right.setVisibility(View.GONE);
        title.setText("积分记录");
        recyclerview.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // Pulling down re-requests data with the same getData(true) call used for the first load.
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // Needs mPresenter, so initPresenter must have run before initView.
        mPresenter.initAadapter(this.getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(IntegralRecordPresenter.IntegralRecordAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}
