/*
 * Shows the user's cash balance and points, and turns taps into navigation. The bound views must
 * be in place before initView, which dereferences them. mPresenter comes from initPresenter, and
 * initData uses it to request user info. The balance text changes only through setUserMoney, while
 * the points text is reread from stored user info on every resume.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.CashAccountContract;
import com.pellavia.mfexam.presenter.CashAccountPresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

public class CashAccountActivity extends BaseActivity<CashAccountPresenter> implements
		CashAccountContract.View {
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.right)
	TextView right;
	@Bind(R.id.jine)
	TextView jine;
	@Bind(R.id.yue_tv)
	TextView yue_tv;

	@OnClick({ R.id.chongzhi_ll, R.id.tixian_ll, R.id.back_img, R.id.item1,
			R.id.item2 })
	public void onClick(View v) {
		// Each of the five bound ids has its own branch: the four item and link ids open another
		// screen through launchActivity, and back_img closes this one. An id outside these cases
		// does nothing.
		switch (v.getId()) {
		case R.id.item2:
			launchActivity(new Intent(getContext(), IntegralMallActivity.class));
			break;
		case R.id.item1:
			launchActivity(new Intent(getContext(), CouponActivity.class));
			break;
		case R.id.chongzhi_ll:
			launchActivity(new Intent(getContext(), RechargeActivity.class));
			break;
		case R.id.tixian_ll:
			launchActivity(new Intent(getContext(), AccountDetailsActivity.class));
			break;
		case R.id.back_img:
			killMyself();
			break;
		}
	}

	@Override
	public void showLoading() {
		ProgressHUD.showDialogLoading(getContext(), true);
	}

	@Override
	public void hideLoading() {
		ProgressHUD.HideDialogLoading();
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
	public void setUserMoney() {
		// Rereads the stored user record on each call and adds the yuan sign, so showing a new
		// balance needs only an updated record and another call.
		yue_tv.setText("¥" + UserInfoUtils.getInstance().readUserInfo().userMoney);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_cash_account;
	}

	@Override
	public void initPresenter() {
		mPresenter = new CashAccountPresenter(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so points changed elsewhere show up without a
		// presenter request.
		jine.setText(UserInfoUtils.getInstance().readUserInfo().bonus_point + "积分");
	}

	@Override
	public void initView() {
		StatusBarUtil.setColor(this,
				ContextCompat.getColor(this, R.color.light_blue));
		right.setVisibility(View.GONE);
		title.setText("现金账户");
	}

	@Override
	public void initData() {
		mPresenter.getUserInfo();
	}
}
