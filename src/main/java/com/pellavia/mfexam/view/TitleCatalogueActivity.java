/*
 * Hosts a tabbed catalogue screen: a ViewPager of pages with a tab strip, answer counters, an
 * optional countdown and a submit button. TitleCataloguePresenter is built from the launching
 * Intent and drives the screen through the contract methods: it supplies a pager adapter via
 * setAdapter, toggles the test or error layouts and the countdown, and builds dialogs. Each page
 * fragment reports its counts through OnDataChangeListener.setInfo, which lands here because this
 * activity implements that interface. The loading animation is prepared in initView, so the
 * progress methods do nothing before it has run.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.TitleCatalogueContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.presenter.TitleCataloguePresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.NoticeDialog;
import com.pellavia.mfexam.weight.PagerSlidingTabStrip;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

/*
 *页面UI
 */
public class TitleCatalogueActivity extends BaseActivity<TitleCataloguePresenter> implements TitleCatalogueContract.View,TitleCatalogueFragment.OnDataChangeListener {

    @Bind(R.id.topbar_daojishi)
    TextView topbar_daojishi;
    @Bind(R.id.yida_text)
    TextView yida_text;
    @Bind(R.id.yida_img)
    ImageView yida_img;
    @Bind(R.id.line_view)
    View line_view;
    @Bind(R.id.title_fy)
    FrameLayout fy;
    @Bind(R.id.weitimu_tv)
    TextView weitimu_tv;
    @Bind(R.id.right_img)
    LinearLayout right_img;
    @Bind(R.id.commit_shijuan)
    TextView commit_shijuan;
    @Bind(R.id.bottom_line)
    View bottom_line;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.error_linear)
    LinearLayout error_linear;
    @Bind(R.id.bottom_img)
    ImageView bottom_img;
    @Bind(R.id.title_cate_loading)
    LoadingLayout charp_loading;
    @Bind(R.id.rightimg)
    ImageView rightimg;
    @Bind(R.id.number_tv)
    TextView number_tv;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.cuotimu_tv)
    TextView cuotimu_tv;
    @Bind(R.id.duitimu_tv)
    TextView duitimu_tv;
    @Bind(R.id.right)
    TextView right;
    /**
     * Set only in initView from the loading page's image; it stays null before that, which is why
     * the progress methods check it.
     */
    AnimationDrawable animationDrawable = null;
    LoadingLayout loadingLayout;
    /**
     * 获取页面Intent
     *
     * @param cid     cid
     * @param title   标题
     * @param type    类型
     * @param isError 是否是错题
     * @param isResult 是否是浏览结果
     * @param context Context
     * @return Intent
     */
    public static Intent getIntent(Context context, String cid, String title, int type, boolean isError, boolean isResult) {
        // Packs the arguments as extras, with isResult under "boolean" and isError under
        // "ISERROR_KEY"; the whole Intent is later passed to TitleCataloguePresenter in
        // initPresenter.
        Intent intent = new Intent(context, TitleCatalogueActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cid_key", cid);
        intent.putExtra("string", title);
        intent.putExtra("boolean", isResult);
        intent.putExtra("ISERROR_KEY", isError);
        return intent;
    }

    /**
     * Same extras as the overload above plus time under "LONG_KEY"; a screen launched through the
     * shorter overload carries no such extra.
     */
    public static Intent getIntent(Context context, String cid, String title, int type, long time, boolean isError, boolean isResult) {
        Intent intent = new Intent(context, TitleCatalogueActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cid_key", cid);
        intent.putExtra("string", title);
        intent.putExtra("boolean", isResult);
        intent.putExtra("ISERROR_KEY", isError);
        intent.putExtra("LONG_KEY", time);
        return intent;
    }

    /**
     * commit_shijuan hands submission to the presenter and back_img closes the screen; any other
     * id falls through the switch with no effect.
     */
    @OnClick({R.id.commit_shijuan,R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_shijuan:
                mPresenter.commit();
                break;
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    /**
     * Starts the spinner and puts charp_loading into status 4; the whole call is skipped when it
     * comes before initView.
     */
    @Override
    public void showProgressLoding() {
        if (animationDrawable != null) {
            animationDrawable.start();
            charp_loading.setStatus(4);
        }
    }

    /**
     * Acts only while the spinner runs, so a second call, or a call before showProgressLoding,
     * leaves charp_loading's status unchanged.
     */
    @Override
    public void hideProgressLoding() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(0);
        }
    }

    /**
     * Works like hideProgressLoding but sets status 1. If the spinner is already stopped, for
     * instance by an earlier hideProgressLoding, the status is not changed.
     */
    @Override
    public void showEmpty() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_catalogue;
    }

    /**
     * The presenter receives the full launching Intent, so every extra written by getIntent is
     * available to it.
     */
    @Override
    public void initPresenter() {
        mPresenter = new TitleCataloguePresenter(this, getIntent());
    }

    /**
     * Uses mPresenter, so initPresenter must already have run.
     */
    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("题卡");
        // setLoadingPage returns the loading page, and the spinner image is looked up inside that
        // page.
        loadingLayout = charp_loading.setLoadingPage(R.layout.define_loading_page);
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast requires the spinner drawable to be an AnimationDrawable; any other drawable
        // makes initView throw here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        // The presenter builds the pager adapter with the fragment manager; setAdapter is the
        // contract method through which an adapter reaches the pager.
        mPresenter.initAdapter(getContext(), getSupportFragmentManager());
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(TitleCatalogueAdapter adapter) {
        // The adapter is set before setViewPager so the tab strip finds the pages when it
        // attaches.
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    @Override
    public void setInfo(MuluEntity entity,boolean isTest) {
        // In test mode duitimu_tv shows the sum of zque and cuowu, so 3 and 2 give "5", and
        // cuotimu_tv keeps whatever it showed before; otherwise the two counts are shown
        // separately. weizuo is shown in both modes.
        if (isTest) {
            duitimu_tv.setText((entity.zque + entity.cuowu) + "");
        } else {
            duitimu_tv.setText((entity.zque) + "");
            cuotimu_tv.setText(entity.cuowu+"");
        }
        weitimu_tv.setText(entity.weizuo+"");
    }
    @Override
    public void setInfo(boolean isTest,boolean isError) {
        // The two flags act independently and only ever apply their changes. A false flag leaves
        // the layout's default visibility, and nothing here reverts what an earlier call did.
        if(isTest){
            // Converts 9dp to pixels for the current screen density.
            int padding = GUtils.dip2px(9);
            right_img.setVisibility(View.VISIBLE);
            right_img.setPadding(padding, padding, padding, padding);
            rightimg.setVisibility(View.GONE);
            topbar_daojishi.setVisibility(View.VISIBLE);
            error_linear.setVisibility(View.GONE);
            yida_text.setText("已答");
            yida_img.setImageResource(R.drawable.blue_ball);
            bottom_line.setVisibility(View.VISIBLE);
            bottom_img.setVisibility(View.GONE);
            commit_shijuan.setVisibility(View.VISIBLE);
        }
        if(isError){
            fy.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
        }
    }
    /**
     * Undoes the timer parts of the test layout: the countdown, its line and the submit button are
     * hidden and bottom_img returns. A later setDaojiShi shows the countdown again but not the
     * submit button.
     */
    @Override
    public void hideTime() {
        bottom_line.setVisibility(View.GONE);
        topbar_daojishi.setVisibility(View.GONE);
        commit_shijuan.setVisibility(View.GONE);
        bottom_img.setVisibility(View.VISIBLE);
    }
    @Override
    public void setDaojiShi(String string) {
        topbar_daojishi.setVisibility(View.VISIBLE);
        topbar_daojishi.setText(string);
    }

    /**
     * Builds and wires the dialog but does not show it; the caller gets it back and must show it.
     * yesContent labels the left button and noContent the right one.
     */
    @Override
    public NoticeDialog showDialog(String message,String yesContent,String noContent,View.OnClickListener commitClickListener,View.OnClickListener laterClickListener) {
        NoticeDialog dialog=new NoticeDialog(this);
        dialog.setMessage(message);
        dialog.setCommitOnClickListener(commitClickListener);
        dialog.setLaterOnClickListener(laterClickListener);
        dialog.setLeftButton(yesContent);
        dialog.setRightButton(noContent);
        return dialog;
    }
}
