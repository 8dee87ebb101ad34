/*
 * Screen for searching questions, where getSearchText exposes the typed text. A search restarts
 * from the swipe refresh, the loading page's reload action, the search button or the keyboard's
 * search key, and each of these calls search(true). Two indicators are driven separately.
 * showLoading and hideLoading drive the recycler view's swipe-refresh indicator.
 * showProgressLoading, hideProgressLoading and showEmpty drive an animated page inside
 * search_load. Until initView has run, those three animation methods do nothing, because
 * animationDrawable is still null.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.SearchContract;
import com.pellavia.mfexam.presenter.SearchPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.right)
    TextView right;

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    @Bind(R.id.search_load)
    LoadingLayout search_load;//load加载控件

    /**
     * Page returned by setLoadingPage in initView; it holds the reload listener and the
     * animation_iv image whose drawable becomes animationDrawable.
     */
    LoadingLayout loadingLayout;
    //加载动画
    AnimationDrawable animationDrawable;

    @Bind(R.id.search_et_input)
    EditText search_et_input;//搜索ET控件


    @Override
    public void showLoading() {
        // The null checks let this be called after unbind has cleared recyclerview, or when no
        // swipe layout exists.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null) {
            // Only switches state when it differs, so repeated calls leave an active refresh
            // untouched.
            if (!recyclerview.getSwipeToRefresh().isRefreshing())
                recyclerview.setRefreshing(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null) {
            if (recyclerview.getSwipeToRefresh().isRefreshing())
                recyclerview.setRefreshing(false);
        }
    }

    @OnClick({R.id.back_img, R.id.search_btn_ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.search_btn_ss:
                GUtils.closeInputMethod(this);
                mPresenter.search(true);
                break;

        }
    }

    @Override
    public void showMessage(String msg) {
        GUtils.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showEmpty() {
        // The status changes only while the animation is running, so calling this when no progress
        // page is showing leaves search_load's status as it is.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            search_load.setStatus(1);
        }
    }

    @Override
    public String getSearchText() {
        return search_et_input.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SearchPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("搜索题目");

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.search(true);
            }
        });
        loadingLayout = search_load.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.search(true);
            }
        });
        // The page's image is set to the spinner drawable and cast to AnimationDrawable; a
        // resource of another drawable type would throw here.
        ImageView img = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        img.setImageResource(R.drawable.spinner);
        animationDrawable = (AnimationDrawable) img.getDrawable();

        // The presenter receives the context here, and setAdapter below is the way an adapter
        // reaches the list.
        mPresenter.initAdapter(getContext());
        search_et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard with the focused window's token before searching, as the
                // search button does through GUtils.closeInputMethod; returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) search_et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mPresenter.search(true);
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void showProgressLoading() {
        // Does nothing until initView has set animationDrawable.
        if (animationDrawable != null) {
            animationDrawable.start();
            search_load.setStatus(4);
        }
    }

    @Override
    public void hideProgressLoading() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            search_load.setStatus(0);
        }
    }

    @Override
    public void setAdapter(SearchPresenter.SearchAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }


}
