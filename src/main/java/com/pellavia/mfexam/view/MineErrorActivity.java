/*
 * Shows a list screen as the view side of MineErrorContract. It supplies the layout and creates a
 * MineErrorPresenter, and initView wires the swipe-to-refresh control and the loading page's
 * reload button to getData(true). initData makes that same call for the first load. The presenter
 * then drives the screen through the contract callbacks: the swipe spinner, a spinner animation
 * with status codes on error_loading, toast messages and the expandable adapter it hands over
 * through setAdapter.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.MineErrorContract;
import com.pellavia.mfexam.presenter.MineErrorPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public class MineErrorActivity
        extends BaseActivity<MineErrorPresenter>
        implements MineErrorContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.id_swipe_ly)
    SwipeRefreshLayout idSwipeLy;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.error_loading)
    LoadingLayout error_loading;

    LoadingLayout loadingLayout;
    /**
     * Stays null until initView runs, which turns the three progress methods into no-ops before
     * then.
     */
    AnimationDrawable animationDrawable = null;

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        killMyself();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mine_error_problem;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineErrorPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this,
                ContextCompat.getColor(this, R.color.light_blue));
        title.setText("我的错题");
        right.setVisibility(View.GONE);

        loadingLayout = error_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData(true);
            }
        });
        // The spinner drawable is set and then read back as an AnimationDrawable, so the cast
        // needs R.drawable.spinner to be an animation list; the progress methods keep this
        // reference to start and stop the animation.
        ImageView anim_imageView = ((ImageView) loadingLayout.findViewById(R.id.animation_iv));
        anim_imageView.setImageResource(R.drawable.spinner);
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        idSwipeLy.setColorSchemeResources(R.color.light_blue);
        idSwipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void
            onRefresh() {
                mPresenter.getData(true);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        // The list gets its vertical layout manager before the presenter is asked to set up its
        // adapter.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void showLoading() {
        // The isRefreshing test runs now, but the change is posted to the view's queue and runs
        // after the current callback; a second call before then posts again, which only sets the
        // same state twice.
        if (idSwipeLy != null && !idSwipeLy.isRefreshing())
            idSwipeLy.post(new Runnable() {
                @Override
                public void run() {
                    idSwipeLy.setRefreshing(true);
                }
            });
    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading, posting a stop only while the swipe layout reports refreshing.
        if (idSwipeLy != null && idSwipeLy.isRefreshing())
            idSwipeLy.post(new Runnable() {
                @Override
                public void run() {
                    idSwipeLy.setRefreshing(false);
                }
            });
    }

    @Override
    public void
    showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void
    launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void
    killMyself() {
        finish();
    }

    @Override
    public void
    setAdapter(BaseExpandableAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void
    showProgressLoding() {
        if (animationDrawable != null) {
            animationDrawable.start();
            // Once initView has run, every call starts the frames, even if they are already
            // running, and sets status 4.
            error_loading.setStatus(4);
        }
    }

    @Override
    public void
    hideProgressLoding() {
        // Acts only while the animation runs, so a repeat call, or a call after showEmpty, changes
        // nothing; status 0 goes with the stop.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            error_loading.setStatus(0);
        }
    }

    @Override
    public void
    showEmpty() {
        // Also needs a running animation, so after hideProgressLoding it no longer sets status 1;
        // the presenter must call it instead of hideProgressLoding, not after it.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            error_loading.setStatus(1);
        }
    }
}
