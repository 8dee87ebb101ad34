/*
 * Exam ranking screen acting as the view for RankingPresenter. It shows a pull-to-refresh list of
 * ranks plus a row with the current user's own name, rank and avatar. initView sets up the list,
 * the refresh and reload listeners and the spinner animation, and asks the presenter to prepare an
 * adapter, which is attached through setAdapter. initData triggers the first load with
 * getRanks(true). Two indicators exist: the swipe-refresh spinner run by showLoading and
 * hideLoading, and the full-page LoadingLayout animation run by showProgressLoding,
 * hideProgressLoding and showEmpty.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.RankingContract;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.presenter.RankingPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

/**
 * Des:考试排行
 */

public class RankingActivity extends BaseActivity<RankingPresenter> implements RankingContract.View {
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.paiming_tv)
    TextView paiming;
    @Bind(R.id.rank_loading)
    LoadingLayout rank_loading;
    @Bind(R.id.mingzi_tv)
    TextView mingzi;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.touxiang_img)
    SimpleDraweeView touxiang;
    @Bind(R.id.rank_item_ll)
    LinearLayout myItem;

    /**
     * The page returned by setLoadingPage, kept so initView can attach the reload listener and
     * find the animation view in it.
     */
    private LoadingLayout loadingLayout;
    /**
     * Null until initView assigns it, so the loading-page methods check it before use.
     */
    private AnimationDrawable animationDrawable = null;

    @Override
    public void showLoading() {
        // The null checks cover calls made before binding or after unbind, and the isRefreshing
        // check avoids restarting a spinner that is already showing.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Only stops a refresh that is actually running.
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

    @OnClick(R.id.back_img)
    public void onClick(View v) {
        killMyself();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new RankingPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("考试排行");
        myItem.setBackgroundColor(Color.parseColor("#fdfaf5"));
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh, the reload button and initData all request a fresh load with
                // getRanks(true).
                mPresenter.getRanks(true);
            }
        });

        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(),
                R.color.login_bg), GUtils.dip2px(1));
        recyclerview.addItemDecoration(itemDecoration);


        // The loading page uses the custom define_loading_page layout, which must contain
        // animation_iv for the lookup below.
        loadingLayout = rank_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                mPresenter.getRanks(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast needs R.drawable.spinner to be an animation drawable, or it throws here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();

        // Must run after the layout manager is set above, since the adapter is placed on the list
        // through setAdapter.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getRanks(true);
    }

    @Override
    public void showProgressLoding() {
        // The status values passed to setStatus belong to LoadingLayout and must match its own
        // constants.
        if (animationDrawable != null) {
            animationDrawable.start();
            rank_loading.setStatus(4);
        }

    }

    @Override
    public void hideProgressLoding() {
        // Acts only if the animation is running, so a call after showEmpty already stopped it
        // leaves the status unchanged.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            rank_loading.setStatus(0);
        }
    }

    @Override
    public void showEmpty() {
        // The empty state appears only while the loading animation is still running, that is,
        // after showProgressLoding with no hide in between.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            rank_loading.setStatus(1);
        }
    }

    @Override
    public void setMineRank(String nickName, String rankNumber, String imgurl) {
        // nickName + "" shows the text "null" when nickName is null instead of throwing.
        mingzi.setText(nickName + "");
        paiming.setText(rankNumber);
        // A new FrescoImageLoader is created on each call to load the avatar URL into touxiang.
        new FrescoImageLoader().dispalyImage(imgurl, touxiang);
    }

    @Override
    public void setAdapter(RankingPresenter.RankingAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}
