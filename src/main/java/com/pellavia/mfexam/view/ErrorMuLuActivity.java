/*
 * Screen that shows a catalogue in a six-column grid inside a pull-to-refresh list, driven by
 * ErrorMuLuPresenter through the ErrorMuLuContract view methods. The presenter is built from the
 * launching Intent. initView sets up the grid, spacing and refresh listener and asks the presenter
 * to build its adapter. initData and each pull-down both call getData(true), and setAdapter
 * attaches the adapter and its span lookup to the grid manager created in initView.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.ErrorMuLuContract;
import com.pellavia.mfexam.presenter.ErrorMuLuPresenter;
import com.pellavia.www.mfst.jijin.R;

/**
 * 做题时的标题目录
 */
public class ErrorMuLuActivity extends BaseActivity<ErrorMuLuPresenter> implements ErrorMuLuContract.View {
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.right)
    TextView right;

    @Bind(R.id.title)
    TextView title;
    /**
     * Created in initView and read in setAdapter, so setAdapter must not run before initView.
     */
    private GridLayoutManager manager;

    /**
     * @param cid   分类ID
     * @param title 标题
     */
    public static Intent getIntent(Context context, String cid, String title, int type, boolean isError, boolean isResult) {
        Intent mIntent = new Intent(context, ErrorMuLuActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("cid_key", cid);
        mIntent.putExtra("string", title);
        mIntent.putExtra("boolean", isResult);
        mIntent.putExtra("ISERROR_KEY", isError);
        return mIntent;
    }

    @OnClick({R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Switches refreshing on only when the swipe layout exists and is not already refreshing,
        // so repeated calls do nothing; hideLoading mirrors this for switching it off.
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
        return R.layout.activity_error_mulu;
    }

    @Override
    public void initPresenter() {
        // Passes this activity's launching Intent, so the extras set by the static getIntent reach
        // the presenter.
        mPresenter = new ErrorMuLuPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("题卡");
        // Six columns; setAdapter asks the adapter for a span lookup built on this count.
        manager = new GridLayoutManager(getContext(), 6);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // Puts 8 dp gaps between cells and along the outer edges, but not around header or footer
        // items.
        SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(8.0F));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerview.addItemDecoration(itemDecoration);
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(TitleCatalogueFAdapter adapter) {
        recyclerview.setAdapter(adapter);
        // The adapter's lookup decides how many of the six columns each position spans.
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(manager.getSpanCount()));
    }
}
