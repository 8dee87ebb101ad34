/*
 * Shows a list as the view for MineNoteContract. It gives the layout, creates a MineNotePresenter,
 * and in initView connects the EasyRecyclerView's pull-to-refresh and the loading page's reload to
 * getNotes(true), which initData also calls for the first load. The presenter reports back through
 * the contract: the list's own refresh spinner, a spinner animation with status codes on
 * minebiji_loading, toast messages, the adapter to show, and a delete prompt whose answer returns
 * through a CallBack.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.MineNoteContract;
import com.pellavia.mfexam.presenter.MineNotePresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.weight.DeleteDialog;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class MineNoteActivity
        extends BaseActivity<MineNotePresenter>
        implements MineNoteContract.View {

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.minebiji_loading)
    LoadingLayout minebiji_loading;
    @Bind(R.id.back_img)
    FrameLayout back_img;
    @Bind(R.id.right)
    TextView right;

    LoadingLayout loadingLayout;
    /**
     * Null until initView, and the progress methods check it, so calls made before then do
     * nothing.
     */
    private AnimationDrawable animationDrawable = null;

    @OnClick(R.id.back_img)
    public void
    onClick(View view) {
        killMyself();
    }

    @Override
    public void
    showLoading() {
        // EasyRecyclerView wraps its own swipe layout. Both null checks cover the case where it is
        // absent, and setRefreshing is called only when the state would change.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh()
                                                                                            .isRefreshing())
            recyclerview.setRefreshing(true);

    }

    @Override
    public void
    hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh()
                                                                                            .isRefreshing())
            recyclerview.setRefreshing(false);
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
    public int
    getLayoutId() {
        return R.layout.activity_minebiji;
    }

    @Override
    public void
    initPresenter() {
        mPresenter = new MineNotePresenter(this);
    }

    @Override
    public void
    initView() {
        StatusBarUtil.setColor(this,
                ContextCompat.getColor(this, R.color.light_blue));
        title.setText("我的笔记");
        right.setVisibility(View.GONE);
        // The default LinearLayoutManager lays items out vertically.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void
            onRefresh() {
                mPresenter.getNotes(true);
            }
        });
        loadingLayout = minebiji_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getNotes(true);
            }
        });
        // Keeps the spinner frames as an AnimationDrawable so that showProgressLoding and the two
        // stop methods can drive them; the cast needs R.drawable.spinner to be an animation list.
        ImageView anim_imageView = ((ImageView) loadingLayout.findViewById(R.id.animation_iv));
        anim_imageView.setImageResource(R.drawable.spinner);
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void
    initData() {
        mPresenter.getNotes(true);
    }

    @Override
    public void
    showProgressLoding() {
        if (animationDrawable != null) {
            animationDrawable.start();
            // Starts the frames on every call after initView, then sets status 4 on the loading
            // layout.
            minebiji_loading.setStatus(4);
        }
    }

    @Override
    public void
    hideProgressLoding() {
        // Needs a running animation, so repeat calls are no-ops; stopping goes together with
        // status 0.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(0);
        }
    }

    @Override
    public void
    showEmpty() {
        // Uses the same guard as hideProgressLoding: once that method has stopped the animation,
        // this one no longer sets status 1, so the presenter uses one or the other.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(1);
        }
    }

    @Override
    public void
    showDeleteDialog(final CallBack back) {
        // Builds a DeleteDialog and wires its two buttons. Each button dismisses the dialog first
        // and then reports to back: the later button through onSuc, the commit button through
        // onCancle.
        final DeleteDialog deleteDialog = new DeleteDialog(this);
        deleteDialog.setLaterOnClickListener(new View.OnClickListener() {
            @Override
            public void
            onClick(View view) {
                deleteDialog.dismiss();
                back.onSuc();
            }
        });
        deleteDialog.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void
            onClick(View view) {
                deleteDialog.dismiss();
                back.onCancle();
            }
        });
    }


    @Override
    public void
    setAdapter(MineNotePresenter.MineNoteAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}
