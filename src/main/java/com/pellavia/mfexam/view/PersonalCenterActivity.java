/*
 * Shows the personal center screen: the user's avatar, nickname, rating points and bonus points
 * above a list whose adapter the presenter builds. initView styles the title bar and asks
 * mPresenter to create the adapter, which comes back through setAdapter, so initPresenter has to
 * have run before initView. Each onResume rereads the locally stored user record and redraws the
 * header. Edits saved on PersonalDataActivity therefore appear when the user returns. The back
 * button finishes the screen and the info row opens PersonalDataActivity.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.PersonalCenterContract;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.presenter.PersonalCenterPresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class PersonalCenterActivity extends BaseActivity<PersonalCenterPresenter> implements PersonalCenterContract.View {
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.dengji_tv)
    TextView dengji_tv;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.jifen_tv)
    TextView jifen_tv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.touxiang_img)
    SimpleDraweeView touxiang_img;
    /**
     * Both ids arrive through the binder's debounced listeners; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.back_img, R.id.gerenxinxi_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.gerenxinxi_ll:
                launchActivity(new Intent(getContext(), PersonalDataActivity.class));
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reading the record on every resume, not once at creation, picks up changes saved while
        // another screen was in front.
        setUserInfo(UserInfoUtils.getInstance().readUserInfo());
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
        this.finish();
    }

    @Override
    public void setUserInfo(UserEntity userInfo) {
        if (!TextUtils.isEmpty(userInfo.imgname)) {
            new FrescoImageLoader().dispalyImage(userInfo.imgname, touxiang_img);
        } else {
            new FrescoImageLoader().dispalyImage("res://" + GUtils.getPackageName() + "/2130837787", touxiang_img);
        }

        // The empty-string concatenation forces the CharSequence overload of setText, because an
        // int passed directly would be looked up as a string resource id. A null nickname shows as
        // the text "null".
        name_tv.setText(userInfo.nickName + "");
        dengji_tv.setText(userInfo.rating_points + "");
        jifen_tv.setText(userInfo.bonus_point + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonalCenterPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        // The shared title bar's right-hand action is not used on this screen.
        right.setVisibility(View.GONE);
        title.setText("个人中心");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The layout manager is set before the adapter arrives, and mPresenter must already exist
        // from initPresenter. The presenter answers by calling setAdapter.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(PersonalCenterPresenter.PersonalCenterAdapter personalCenterAdapter) {
        recyclerview.setAdapter(personalCenterAdapter);
    }
}
