/*
 * Shows one pull-to-refresh list. instance packs a type and a flag into the fragment arguments.
 * initData then builds the presenter from those arguments, sets a vertical linear layout, installs
 * the refresh listener, creates the adapter and requests the first load. Both the first load and
 * every pull call getData(true).
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseFragment;
import com.pellavia.mfexam.contract.CouponFContract;
import com.pellavia.mfexam.presenter.CouponFPresenter;
import com.pellavia.www.mfst.jijin.R;

@SuppressLint("InflateParams")
public class CouponFragment extends BaseFragment<CouponFPresenter> implements CouponFContract.View {
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    /**
     * Stores type under "COUPON_TYPE_KEY" and isBuy under "boolean"; initData hands this whole
     * Bundle to the presenter.
     */
    public static Fragment instance(int type, boolean isBuy) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("COUPON_TYPE_KEY", type);
        bundle.putBoolean("boolean", isBuy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        // Also checks that getSwipeToRefresh() is non-null, so a missing list or a missing refresh
        // widget makes this call do nothing.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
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
        // Finishes the hosting activity, not only this fragment.
        mActivity.finish();
    }

    @Override
    public void setAdapter(CouponFPresenter.CouponAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }


    @Override
    protected View initView() {
        // Inflated without a parent, which the InflateParams suppression on the class covers, so
        // the root's layout params from the XML are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list, null);
    }

    @Override
    protected void initData() {
        // The presenter is created here, before the refresh listener and the calls below use it.
        // recyclerview must already be bound at this point, or setLayoutManager throws.
        mPresenter = new CouponFPresenter(this, getArguments());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        mPresenter.initAdapter(getContext());
        mPresenter.getData(true);
    }

}
