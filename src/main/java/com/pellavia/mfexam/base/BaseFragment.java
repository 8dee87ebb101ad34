/*
 * Fixes the set-up order of a page. onAttach keeps the host screen, and onCreateView asks the
 * subclass for its root, binds views to it and runs initData before handing the view back. The
 * presenter ends only when the fragment itself is destroyed, not when its view is.
 */
package com.pellavia.mfexam.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pellavia.mfexam.analytics.AnalyticsFragment;

/**
 * Base page: builds its root view, binds it, then loads its data.
 */
public abstract class BaseFragment<P extends BasePresenter> extends AnalyticsFragment {

    protected P mPresenter;

    protected View mRootView;

    protected BaseActivity mActivity;

    protected abstract View initView();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = initView();
        ButterKnife.bind(this, mRootView);
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
