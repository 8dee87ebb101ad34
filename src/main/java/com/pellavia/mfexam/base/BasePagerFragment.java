/*
 * Lazy loading for pager fragments: initData runs once the view exists and the fragment is
 * visible, whichever happens last. Three flags track view readiness, visibility and whether data
 * is loaded. Destroying the view clears all three, so a recreated view loads again.
 */
package com.pellavia.mfexam.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BasePagerFragment<P extends BasePresenter> extends BaseFragment<P> {
    boolean isViewVisiable = false;
    boolean isPrepared     = false;
    boolean isDataAdd      = false;

    int loadDelay = 0;

    Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = initView();
        ButterKnife.bind(this, mRootView);
        isPrepared = true;
        // Handles a fragment that became visible before its view was created.
        if (isViewVisiable && !isDataAdd) {
            load();
        }
        return mRootView;
    }

    Runnable delay = new Runnable() {
        @Override
        public void run() {
            // Visibility is checked again after the delay. If the fragment is hidden, isDataAdd
            // stays false and the next visible hint posts a new load.
            if (isViewVisiable) {
                initData();
                isDataAdd = true;
            }
        }
    };

    public void load() {
        // Each call posts another delayed run. Nothing removes pending ones, so two calls before
        // the first run can call initData twice.
        handler.postDelayed(delay, loadDelay);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isViewVisiable = getUserVisibleHint();
        if (isViewVisiable && isPrepared && !isDataAdd) {
            load();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isPrepared = false;
        isViewVisiable = false;
        isDataAdd = false;
    }

}
