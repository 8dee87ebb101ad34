/*
 * Lists books in a pull-to-refresh recycler view backed by BuyedBooksPresenter. A LoadingLayout
 * shows a spinning animation while loading and other statuses afterwards. Data is requested in
 * onResume, so the list reloads every time the screen returns to the foreground. Pull-to-refresh
 * and the loading page's reload action call the same getData. showLoading, hideLoading and
 * showEmpty all depend on animationDrawable, which initView takes from the loading page.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.BuyedBooksContract;
import com.pellavia.mfexam.presenter.BuyedBooksPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class BuyedBooksActivity extends BaseActivity<BuyedBooksPresenter> implements BuyedBooksContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.book_load)
    LoadingLayout book_load;
    private LoadingLayout loadingLayout;
    private AnimationDrawable animationDrawable = null;

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getData runs only once a presenter has been assigned.
        if (mPresenter != null)
            mPresenter.getData();
    }

    @Override
    public void showLoading() {
        // Does nothing until initView has supplied the animation; after that it starts the
        // animation and sets book_load to status 4.
        if (animationDrawable != null) {
            animationDrawable.start();
            book_load.setStatus(4);
        }
    }

    @Override
    public void hideLoading() {
        // Acts only while the animation is running, so hideLoading without a prior showLoading
        // leaves book_load's status unchanged.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            book_load.setStatus(0);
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
        return R.layout.activity_book_select;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BuyedBooksPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("购买书籍");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData();
            }
        });
        // The returned layout is the one searched for animation_iv below and the one given the
        // reload listener.
        loadingLayout = book_load.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData();
            }
        });

        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        // The spinner drawable is set first so that getDrawable returns it; the cast requires that
        // resource to be an AnimationDrawable.
        anim_imageView.setImageResource(R.drawable.spinner);
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();

        // The presenter delivers its adapter back through setAdapter.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(BuyedBooksPresenter.BuyedBooksAdapter buyBooksAdapter) {
        recyclerview.setAdapter(buyBooksAdapter);
    }

    @Override
    public void showEmpty() {
        // Like hideLoading, it switches to status 1 only while the animation runs. After
        // hideLoading has stopped it, showEmpty leaves the status at 0.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            book_load.setStatus(1);
        }
    }
}
