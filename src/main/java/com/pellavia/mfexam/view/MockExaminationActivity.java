/*
 * Shows a list of papers as the view for MockExaminationContract, on the same layout resource
 * MineNoteActivity uses. It creates a MockExaminationPresenter and sets up the EasyRecyclerView
 * with dividers, pull-to-refresh and the loading page's reload, all calling getPaper(true).
 * Loading starts in onResume rather than initData, so the list is fetched again each time the
 * screen returns to the foreground. The presenter drives the screen through the contract: the
 * refresh spinner, a spinner animation with status codes, messages, the adapter, and a delete
 * confirmation that answers through a CallBack.
 */
package com.pellavia.mfexam.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.MockExaminationContract;
import com.pellavia.mfexam.presenter.MockExaminationPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class MockExaminationActivity
        extends BaseActivity<MockExaminationPresenter>
        implements MockExaminationContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.back_img)
    FrameLayout back_img;
    @Bind(R.id.minebiji_loading)
    LoadingLayout minebiji_loading;


    LoadingLayout loadingLayout;
    /**
     * Null until initView, which keeps the progress methods inert before then.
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
        // Asks EasyRecyclerView to refresh only when its inner swipe layout exists and is not
        // already refreshing, so repeat calls do nothing.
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
    public void
    showProgressLoding() {
        // Once initView has run, every call starts the frames and sets status 4 on
        // minebiji_loading.
        if (animationDrawable != null) {
            animationDrawable.start();
            minebiji_loading.setStatus(4);
        }
    }

    @Override
    public void
    hideProgressLoding() {
        // Acts only on a running animation; status 0 goes with the stop.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(0);
        }
    }

    @Override
    public void
    showEmpty() {
        // Guarded like hideProgressLoding, so after that method has stopped the animation this
        // call leaves the status alone instead of setting 1.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(1);
        }
    }

    @Override
    public int
    getLayoutId() {
        // Uses the same layout resource as MineNoteActivity, which is why the binder looks up
        // minebiji_loading here.
        return R.layout.activity_minebiji;
    }

    @Override
    public void
    initPresenter() {
        mPresenter = new MockExaminationPresenter(this);
    }

    @Override
    public void
    initView() {
        StatusBarUtil.setColor(this,
                ContextCompat.getColor(this, R.color.light_blue));
        title.setText("模拟试卷");
        right.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void
            onRefresh() {
                mPresenter.getPaper(true);
            }
        });
        // A divider between rows in the login_bg colour, one dip thick and converted to pixels.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color
                                                                         .login_bg), GUtils.dip2px(1.0F));
        recyclerview.addItemDecoration(itemDecoration);
        loadingLayout = minebiji_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getPaper(true);
            }
        });
        ImageView anim_imageView = ((ImageView) loadingLayout.findViewById(R.id.animation_iv));
        anim_imageView.setImageResource(R.drawable.spinner);
        // Kept so the progress methods can start and stop the spinner frames; the cast needs
        // R.drawable.spinner to be an animation list.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        mPresenter.initAdapter(getContext());
    }

    /**
     * Does nothing here; onResume does the fetch instead, so it repeats on every return to the
     * screen.
     */
    @Override
    public void
    initData() {
    }

    @Override
    public void
    setAdapter(MockExaminationPresenter.MockExaminationAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }


    @Override
    protected void
    onResume() {
        super.onResume();
        // The null check covers a resume before initPresenter has assigned mPresenter; each later
        // resume fetches again with true.
        if (mPresenter != null)
            mPresenter.getPaper(true);

    }

    @Override
    public void
    showDeleteDialog(String catname, final CallBack back) {
        // Asks for confirmation with catname in the message. Only the positive button reaches the
        // callback, calling back.onSuc after dismissing; the negative button just closes the
        // dialog, and back is not told.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确定删除\n" + catname + "\n"
                                   + "试卷记录吗?");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void
            onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                back.onSuc();
            }
        }).show();
    }

}
