/*
 * Shows the points store screen: a rolling banner, a three-column grid of goods with
 * pull-to-refresh, and the user's current points. getLayoutId, initPresenter, initView and
 * initData override BaseActivity hooks. initView uses mPresenter, so initPresenter must have run
 * first; initView sets up the views and ends by asking IntegralMallPresenter to build the
 * adapters, which are installed through setAdapter. The contract methods (loading indicators,
 * messages, the exchange dialog, setIntegral) let the presenter drive the screen, and onResume
 * asks it to refresh user info each time the screen comes back.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.IntegralMallContract;
import com.pellavia.mfexam.entity.CommodityEntity;
import com.pellavia.mfexam.presenter.IntegralMallPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.DuiHuanDialog;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;

/**
 * Desc:积分商城
 */
public class IntegralMallActivity extends BaseActivity<IntegralMallPresenter> implements IntegralMallContract.View {
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.pager)
    RollPagerView mPager;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.jifff)
    TextView jifff;
    /**
     * Created in initView and read again by setAdapter to install the span lookup, so setAdapter
     * must not run before initView.
     */
    private GridLayoutManager layoutManager;

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh when no presenter has been set yet.
        if (mPresenter != null) {
            mPresenter.updateUserInfo();
        }
    }

    @OnClick({R.id.back_img, R.id.jifenjilu})
    public void onClick(View view) {
        // Back closes the screen; the record button opens IntegralRecordActivity.
        switch (view.getId()) {
            case R.id.back_img:
                this.killMyself();
                break;
            case R.id.jifenjilu:
                this.launchActivity(new Intent(this.getContext(), IntegralRecordActivity.class));
                break;
        }
    }

    @Override
    public void showLoading() {
        // Turns the spinner on only when the swipe layout exists and is not already refreshing, so
        // repeated calls change nothing.
        if (recyclerview!=null && recyclerview.getSwipeToRefresh()!=null && !recyclerview.getSwipeToRefresh().isRefreshing()){
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Mirror of showLoading: it acts only while a refresh is actually showing.
        if (recyclerview!=null && recyclerview.getSwipeToRefresh()!=null && recyclerview.getSwipeToRefresh().isRefreshing()){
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
        return R.layout.layout_jifen_shop;
    }

    @Override
    public void initPresenter() {
        mPresenter = new IntegralMallPresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("积分商城");
        // Banner page dots use colorPrimaryDark and gray and sit 12dp above the bottom edge.
        mPager.setHintView(new ColorPointHintView(this.getContext(),
                ContextCompat.getColor(this.getContext(), R.color.colorPrimaryDark),
                ContextCompat.getColor(this.getContext(), R.color.gray)));
        mPager.setHintPadding(0, 0, 0, GUtils.dip2px(12));
        // Three columns per row; setAdapter later reads this span count back from the layout
        // manager.
        layoutManager = new GridLayoutManager(this.getContext(), 3);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // Pull-to-refresh repeats the same getData(true) call that initData makes for the first
        // load.
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // Gives 4dp gaps between cells and along the edges and start side, but no padding around
        // headers and footers.
        SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(4));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerview.addItemDecoration(itemDecoration);
        // Runs last, after layoutManager is set, because setAdapter relies on it.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(StartAdapter leadAdapter, IntegralMallPresenter.CommodityAdapter adapter) {
        // The grid gets the goods adapter, and the banner gets StartAdapter, which autoplays with
        // the configured delay.
        recyclerview.setAdapter(adapter);
        mPager.setAdapter(leadAdapter);
        mPager.setPlayDelay(Constant.TimeValue.VIEWPAGE_PLAYDELAY);
        // The adapter's lookup decides how many of the 3 spans each position takes.
        layoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(layoutManager.getSpanCount()));
    }

    @Override
    public void showExchangeDialog(CommodityEntity entity, final CallBack callback) {
        final DuiHuanDialog dialog = new DuiHuanDialog(getContext());
        dialog.setTitle("兑换书籍");
        // The message is HTML-styled: for goodsName "A" and price 50 it reads 《A》 followed by a
        // red "50积分".
        dialog.setMessage2("《" + entity.goodsName + "》<font color=#ff0000>" + entity.price + "积分</font>");
        dialog.setLeftButton("兑换");
        dialog.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to LoginActivity and the dialog stays open; only a
                // logged-in user closes the dialog and triggers callback.onSuc.
                if (!UserInfoUtils.getInstance().getUserLoginStatus()){
                    launchActivity(new Intent(IntegralMallActivity.this.getContext(), LoginActivity.class));
                }else {
                    dialog.dismiss();
                    callback.onSuc();
                }
            }
        });
        dialog.setLaterOnClickListener(null);
        dialog.show();
    }

    @Override
    public void showProgressLoading() {
        ProgressHUD.showDialogLoading(this.getContext(), true);
    }

    @Override
    public void hideProgressLoading() {
        ProgressHUD.HideDialogLoading();
    }

    @Override
    public void setIntegral() {
        // Reads the stored user info; for example, bonus_point 120 is shown as "120积分".
        jifff.setText(UserInfoUtils.getInstance().readUserInfo().bonus_point + "积分");
    }
}
