/*
 * Shows online teaching content in an expandable RecyclerView, with pull-to-refresh and a separate
 * full-page loading layout. The initial load, the loading page's reload and a swipe refresh all
 * call mPresenter.getData(true). The presenter drives two indicators. showLoading and hideLoading
 * toggle the swipe spinner, while showProgressLoding, hideProgressLoding and showEmpty run the
 * spinner animation and switch charp_loading's status.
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
import com.pellavia.mfexam.contract.OnlineTeachingContract;
import com.pellavia.mfexam.presenter.OnlineTeachingPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public class OnlineTeachingActivity extends BaseActivity<OnlineTeachingPresenter> implements OnlineTeachingContract.View {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.id_swipe_ly)
    SwipeRefreshLayout idSwipeLy;
    @Bind(R.id.charp_loading)
    LoadingLayout charp_loading;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.right)
    TextView right;

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_teaching;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OnlineTeachingPresenter(this);
    }

    /**
     * Both are set in initView. loadingLayout is the page returned by setLoadingPage, and
     * animationDrawable is the drawable of that page's animation image. While animationDrawable is
     * null, the progress methods below skip their work.
     */
    LoadingLayout loadingLayout;
    AnimationDrawable animationDrawable = null;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("在线教学");
        // The loading page must be installed first, because the reload listener and the animation
        // image are both taken from the layout it returns.
        loadingLayout = charp_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                mPresenter.getData(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast holds only while R.drawable.spinner is an AnimationDrawable; any other drawable
        // type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        idSwipeLy.setColorSchemeResources(R.color.light_blue);
        idSwipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // The layout manager is set before mPresenter.initAdapter runs, and initAdapter receives
        // the context.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void showLoading() {
        // The isRefreshing check happens at call time, but the change is posted to the view's
        // queue. It therefore runs on the UI thread after already queued work, in order with
        // hideLoading's post.
        if (idSwipeLy != null && !idSwipeLy.isRefreshing()) {
            idSwipeLy.post(new Runnable() {
                @Override
                public void run() {
                    idSwipeLy.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        // Always posts, so the hide runs after a show that is still queued.
        if (idSwipeLy != null) {
            idSwipeLy.post(new Runnable() {
                @Override
                public void run() {
                    idSwipeLy.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void showMessage(String msg) {
        GUtils.showShort(msg);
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
    public void showProgressLoding() {
        // Starts the animation and sets status 4 without checking whether it is already running.
        if (animationDrawable != null) {
            animationDrawable.start();
            charp_loading.setStatus(4);
        }
    }

    @Override
    public void hideProgressLoding() {
        // hideProgressLoding and showEmpty act only while the animation runs. For example,
        // showEmpty called after hideProgressLoding finds it stopped and never sets status 1.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(0);
        }
    }

    @Override
    public void showEmpty() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(1);
        }
    }

    @Override
    public void setAdapter(BaseExpandableAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}
