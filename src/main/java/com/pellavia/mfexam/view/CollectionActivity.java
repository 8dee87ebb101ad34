/*
 * Lists the user's saved items in an EasyRecyclerView with pull-to-refresh and a full-page loading
 * layout, both of which reload through mPresenter.getData(true). The list adapter's type comes
 * from CollectionPresenter and is installed through setAdapter. showLoading and hideLoading toggle
 * the list's refresh spinner. showProgressLoding, hideProgressLoding and showEmpty start or stop
 * the shared animationDrawable and switch the loading layout's status. showDeleteDialog builds a
 * confirmation dialog whose buttons report back through a CallBack.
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
import com.pellavia.mfexam.contract.CollectionContract;
import com.pellavia.mfexam.presenter.CollectionPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.weight.DeleteDialog;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.minebiji_loading)
    LoadingLayout minebiji_loading;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.down)
    ImageView down;
    LoadingLayout loadingLayout;

    @OnClick(R.id.back_img)
    public void onClick(View v) {
        killMyself();
    }

    @Override
    public void showLoading() {
        // Both the wrapper and its inner refresh layout are checked, so a call with either missing
        // does nothing. The isRefreshing test keeps the spinner from being set twice.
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
        finish();
    }

    @Override
    public int getLayoutId() {
        // The layout resource's name differs from this screen's, but it must still contain every
        // id the binder requires.
        return R.layout.activity_minebiji;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CollectionPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("我的收藏");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // Routes the pull gesture to the same full reload that the loading page's reload listener
        // triggers.
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        loadingLayout = minebiji_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // Cached so the loading-state methods below can start and stop this one animation. Until
        // initView reaches here it stays null, and those methods skip their work.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    private AnimationDrawable animationDrawable = null;


    @Override
    public void showProgressLoding() {
        if (animationDrawable != null) {
            animationDrawable.start();
            minebiji_loading.setStatus(4);
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the animation runs, like showEmpty, so a call before showProgressLoding
        // leaves the layout status as it was.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(0);
        }
    }

    @Override
    public void showEmpty() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(1);
        }
    }

    @Override
    public void showDeleteDialog(final CallBack back) {
        // Each button dismisses the dialog before calling back, so the callback runs with the
        // dialog already closed. The dialog and its listeners are local to this call.
        final DeleteDialog deleteDialog = new DeleteDialog(this);
        deleteDialog.setLaterOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                back.onSuc();
            }
        });
        deleteDialog.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                back.onCancle();
            }
        });
    }

    @Override
    public void setAdapter(CollectionPresenter.CollectionAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }


}
