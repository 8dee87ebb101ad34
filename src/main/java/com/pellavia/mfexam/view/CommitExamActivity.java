/*
 * Displays a summary screen built from the presenter, which is created with the launching Intent.
 * The presenter returns a time and title, three count strings with pie chart entries, and an
 * adapter that is shown in a five-column grid. Taps on submit_reset, submit_fenxi and the share
 * image go to the presenter's again, jiexi and share methods, and the back button finishes the
 * screen. Two separate loading indicators are used. One is the list's pull-to-refresh spinner,
 * driven by showLoading and hideLoading. The other is the animated submit_loading page, driven by
 * showProgressLoding, hideProgressLoding and showEmpty.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.CommitExamContract;
import com.pellavia.mfexam.entity.PieDataEntity;
import com.pellavia.mfexam.presenter.CommitExamPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.PieChart;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;
import com.torletor.ShareBean;
import com.torletor.ShareDialogActivity;

import java.util.List;

public class CommitExamActivity extends BaseActivity<CommitExamPresenter> implements CommitExamContract.View {
    @Bind(R.id.back_img)
    FrameLayout back_img;
    @Bind(R.id.submit_timer)
    TextView submit_timer;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    @Bind(R.id.chart)
    PieChart chart;
    @Bind(R.id.duitimu_tv)
    TextView dadui;
    @Bind(R.id.submit_title)
    TextView submit_title;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.cuotimu_tv)
    TextView dacuo;
    @Bind(R.id.weitimu_tv)
    TextView weida;
    @Bind(R.id.submit_reset)
    TextView submit_reset;
    @Bind(R.id.submit_fenxi)
    TextView submit_fenxi;
    @Bind(R.id.submit_loading)
    LoadingLayout submit_loading;
    /**
     * Page returned by setLoadingPage in initView; it holds the animated image and the reload
     * listener that fetches the data again.
     */
    private LoadingLayout loadingLayout;


    /**
     * Builds the Intent that launches this screen, storing the two values under the extras keys
     * "id" and "string". The no-argument getIntent() used in initPresenter is the Activity's own
     * launching Intent, which carries these extras.
     */
    public static Intent getIntent(Context context, String id, String string) {
        Intent intent = new Intent(context, CommitExamActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("string", string);
        return intent;
    }

    /**
     * Frame animation of the loading page's image. It stays null until initView runs, so the three
     * progress methods below do nothing before then.
     */
    private AnimationDrawable animationDrawable = null;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.right_img)
    LinearLayout right_Img;
    @Bind(R.id.rightimg)
    ImageView rightImg;

    /**
     * Single handler for the four bound clickable views; any other id falls through the switch
     * without effect.
     */
    @OnClick({R.id.submit_reset, R.id.submit_fenxi, R.id.back_img, R.id.rightimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_reset:   //重新这做
                mPresenter.again(getContext());
                break;
            case R.id.submit_fenxi: //查看分析
                mPresenter.jiexi(getContext());
                break;
            case R.id.back_img:
                killMyself();
                break;
            case R.id.rightimg:
                mPresenter.share(getContext());
                break;
        }
    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive after the views were unbound. The isRefreshing
        // check keeps a spinner that is already running from being restarted.
        if (recyclerview != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh().isRefreshing()) {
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
        this.finish();
    }

    @Override
    public void showProgressLoding() {
        if (animationDrawable != null) {
            animationDrawable.start();
            submit_loading.setStatus(4);
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the animation is running, so once showEmpty has stopped it, this call
        // leaves the page at status 1.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            submit_loading.setStatus(0);
        }
    }

    @Override
    public void showEmpty() {
        // Also guarded by isRunning: calling this after hideProgressLoding changes nothing, and
        // the page stays at status 0.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            submit_loading.setStatus(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submitted_papers;
    }

    @Override
    public void initPresenter() {
        // Must run before initView, which calls mPresenter.initAdapter and installs listeners that
        // call mPresenter.getData.
        mPresenter = new CommitExamPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);

        title.setText("得分");
        int padding = GUtils.dip2px(9);
        right.setVisibility(View.GONE);
        right_Img.setVisibility(View.VISIBLE);
        right_Img.setPadding(padding, padding, padding, padding);
        rightImg.setImageResource(R.drawable.fenxiang);
        loadingLayout = submit_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reloading from the loading page and pulling down the list both request the same
                // getData(true).
                mPresenter.getData(true);
            }
        });
        //加载图片执行动画
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast requires the spinner resource to load as an AnimationDrawable; any other
        // drawable type makes it throw ClassCastException.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // 8 dp spacing between grid cells, also applied on the outer and start edges but not
        // around headers and footers.
        SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(8));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // Five columns: for example, twelve items fill two full rows and two cells of a third row.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void setInfo(String time, String title) {
        submit_timer.setText(time);
        submit_title.setText(title);
    }

    @Override
    public void setAdapter(TitleCatalogueFAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setDetails(String duiTimu, String cuoTimu, String weiTimu, List<PieDataEntity> entity) {
        dadui.setText(duiTimu);
        dacuo.setText(cuoTimu);
        weida.setText(weiTimu);
        chart.setDataList(entity);
    }

    @Override
    public void openShare(ShareBean bean) {
        ShareDialogActivity.openShareDialog(getContext(), bean);
    }
}
