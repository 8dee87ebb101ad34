/*
 * A screen that lists videos for a category id carried in its launching intent, while fetching and
 * the list adapter live in VideoListPresenter. Callers build the launch intent with getCIntent,
 * which stores the cid and the title. initPresenter hands the whole intent to the presenter.
 * initView sets up the title bar, the list, the pull-to-refresh colour, the divider and a
 * full-page loading layout, then asks the presenter to build its adapter, and initData starts the
 * first fetch. Through the contract methods, showLoading and hideLoading drive the swipe spinner,
 * and showProgressLoding, hideProgressLoding and showEmpty drive the loading page and its frame
 * animation.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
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
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.VideoListContract;
import com.pellavia.mfexam.presenter.VideoListPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class VideoListActivity extends BaseActivity<VideoListPresenter> implements VideoListContract.View {
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.back_img)
    FrameLayout back_img;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.minebiji_loading)
    LoadingLayout minebiji_loading;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    /**
     * The page returned by setLoadingPage in initView; it holds the reload control and the spinner
     * image.
     */
    LoadingLayout loadingLayout;
    /**
     * Frame animation taken from the loading page's spinner image; it stays null until initView
     * runs, so the three loading-page methods do nothing before then.
     */
    private AnimationDrawable animationDrawable = null;

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // Only back_img is routed here, and it closes the screen through killMyself.
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;

        }
    }

    @Override
    public void showLoading() {
        // Skips the call when the list is not yet bound, has no swipe layout, or is already
        // refreshing, so repeated calls do not restart the spinner.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }

    }

    /**
     * 获取通用的参数
     */
    public static Intent getCIntent(Context context, @NonNull String cid, @NonNull String title) {
        // initView reads the title back under the key "string", and the whole intent, including
        // "cid_key", is passed to the presenter in initPresenter.
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("cid_key", cid);
        intent.putExtra("string", title);
        return intent;
    }
    @Override
    public void hideLoading() {
        // Mirrors showLoading and only stops the spinner when it is actually refreshing.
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
    public void showProgressLoding() {
        // The loading page is switched to status 4 only once initView has captured the animation;
        // earlier calls are no-ops.
        if (animationDrawable != null) {
            animationDrawable.start();
            minebiji_loading.setStatus(4);
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the spinner runs, so a second call, or a call without a prior
        // showProgressLoding, leaves the status unchanged.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(0);
        }

    }

    @Override
    public void showEmpty() {
        // Like hideProgressLoding, this changes the status to 1 only while the spinner runs; if
        // the spinner has already been stopped, the layout keeps its current status.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_minebiji;
    }

    @Override
    public void initPresenter() {
        // The presenter receives the launching intent, so the extras written by getCIntent reach
        // it here.
        mPresenter = new VideoListPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        // A launch without the "string" extra gives null, which TextView shows as empty text.
        title.setText(getIntent().getStringExtra("string"));
        right.setVisibility(View.GONE);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and the reload button both call getVideos(true), the same call
                // initData() makes for the first load.
                mPresenter.getVideos(true);
            }
        });
        // The divider colour comes from login_bg and its thickness is 1dp converted to pixels for
        // the device.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.login_bg), GUtils.dip2px(1));
        recyclerview.addItemDecoration(itemDecoration);
        // The reference is kept because the reload listener and the spinner image below both live
        // inside this page.
        loadingLayout = minebiji_loading.setLoadingPage(R.layout.define_loading_page);
        //做网络请求
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload control repeats the same getVideos(true) call as pull-to-refresh and
                // initData.
                mPresenter.getVideos(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast requires the spinner drawable resource to be an animation-list; getDrawable
        // must come after setImageResource to return it.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        // Called last so the list, its layout manager and the loading page exist before the
        // presenter builds the adapter.
        mPresenter.initAdapter(getContext());
    }


    @Override
    public void initData() {
        mPresenter.getVideos(true);
    }

    @Override
    public void setAdapter(VideoListPresenter.VideoListAdapter adapter) {
        // The contract method through which the presenter's adapter is attached to the list.
        recyclerview.setAdapter(adapter);
    }
}
