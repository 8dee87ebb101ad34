/*
 * Shows the account-details list in a pull-to-refresh recycler view run by
 * AccountDetailsPresenter. initPresenter creates the presenter. initView configures the list and
 * calls initAdapter, and the presenter's adapter is handed back through setAdapter. initData and
 * every pull-to-refresh call getData(true). showLoading and hideLoading drive the same
 * swipe-refresh spinner that the user's pull starts.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.AccountDetailsContract;
import com.pellavia.mfexam.presenter.AccountDetailsPresenter;
import com.pellavia.www.mfst.jijin.R;

public class AccountDetailsActivity extends BaseActivity<AccountDetailsPresenter> implements AccountDetailsContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    /**
     * Only back_img is registered here, so the switch has just one case, which closes the screen.
     */
    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Starts the spinner only if it is not already showing and the list and its refresh layout
        // exist, so repeated calls do nothing extra.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading: it stops the spinner only while it is refreshing, so a call with
        // nothing loading has no effect.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(false);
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
        return R.layout.activity_account_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AccountDetailsPresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("账户明细");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // A pull reloads with the same argument as the first load in initData.
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // The 1dp divider height is converted to pixels for the current screen density before the
        // decoration is built.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.login_bg), GUtils.dip2px(1));
        recyclerview.addItemDecoration(itemDecoration);

        // The adapter is not returned; the presenter delivers it through setAdapter.
        mPresenter.initAdapter(this);
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(AccountDetailsPresenter.AccountDetailsAdapter accountDetailsAdapter) {
        recyclerview.setAdapter(accountDetailsAdapter);
    }
}
