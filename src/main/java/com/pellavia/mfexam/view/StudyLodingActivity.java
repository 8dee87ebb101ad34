/*
 * Shows a study-progress list whose data and adapter come from StudyLodingPresenter. initView
 * calls mPresenter.initAdapter, so initPresenter must run before it. The presenter's adapter
 * reaches the list through setAdapter. The first load in initData and every pull-to-refresh both
 * call getData(true). showLoading and hideLoading drive the list's swipe-refresh spinner, and the
 * back button finishes the activity.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.StudyLodingContract;
import com.pellavia.mfexam.presenter.StudyLodingPresenter;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

/**
 * 学习进度
 */
public class StudyLodingActivity extends BaseActivity<StudyLodingPresenter> implements StudyLodingContract.View {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    /**
     * back_img is the only id wired, so any other view passed in falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img:
                killMyself();
                break;

        }
    }
    @Override
    public void showLoading() {
        // The null checks skip the call when the list is not bound or has no swipe layout. The
        // isRefreshing check avoids restarting a spinner that is already showing, and hideLoading
        // applies the same guards in reverse.
        if(recyclerview!=null&&recyclerview.getSwipeToRefresh()!=null&&!recyclerview.getSwipeToRefresh().isRefreshing()){
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if(recyclerview!=null&&recyclerview.getSwipeToRefresh()!=null&&recyclerview.getSwipeToRefresh().isRefreshing()){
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
        return R.layout.activity_rate_of_learning;
    }

    @Override
    public void initPresenter() {
        mPresenter=new StudyLodingPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.light_blue));
        // This screen has no right-hand header action, so that slot is hidden.
        right.setVisibility(View.GONE);
        title.setText("学习进度");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh reloads with the same true argument that initData uses for the
                // first load.
                mPresenter.getData(true);
            }
        });
        // The divider is 1 dp thick, converted to pixels by dip2px so it matches screen density.
        DividerDecoration itemDecoration=new DividerDecoration(ContextCompat.getColor(getContext(),R.color.login_bg), GUtils.dip2px(1));
        recyclerview.addItemDecoration(itemDecoration);
        // This fails if mPresenter is still null, so initPresenter has to run before initView.
        mPresenter.initAdapter(this);

    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(StudyLodingPresenter.StudyLodingAdapter adapter) {
        // The presenter uses this callback to attach its adapter to the list.
        recyclerview.setAdapter(adapter);
    }
}
