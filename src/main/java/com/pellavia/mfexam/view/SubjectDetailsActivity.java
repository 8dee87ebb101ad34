/*
 * Shows the questions of a subject as pages in a ViewPager and acts as the view half of
 * SubjectDetailsContract, with SubjectDetailsPresenter making the decisions. Callers build the
 * launching Intent with getQIntent or getCIntent; initPresenter hands that Intent to the
 * presenter. initView configures the top bar, the share popup, the pager and the loading page,
 * then asks the presenter to set up the adapter, so initPresenter must have run before it. Bottom
 * bar and popup clicks become presenter calls, while the presenter drives the screen back through
 * setters, dialogs and the loading states. ErrorQuestionService is started in initView and stopped
 * in onDestroy.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.adapter.QuestionFragmentAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.SubjectDetailsContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.presenter.SubjectDetailsPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.progress.ErrorQuestionService;
import com.pellavia.mfexam.weight.EditDialog;
import com.pellavia.mfexam.weight.EditDialogBiJi;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.MyViewPager;
import com.pellavia.mfexam.weight.NoticeDialog;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.jijin.R;
import com.torletor.ShareBean;
import com.torletor.ShareDialogActivity;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * Description 专题
 */
@SuppressLint("InflateParams")
public class SubjectDetailsActivity extends BaseActivity<SubjectDetailsPresenter>
		implements SubjectDetailsContract.View, SubjectDetailsFragment.OnDataCallBack {
	/**
	 * Filled by the view binder from the layout and set back to null on unbind.
	 */
	@Bind(R.id.back_img) FrameLayout              back_img;
	@Bind(R.id.textView4) TextView                textView4;
	@Bind(R.id.topic_loading) LoadingLayout       topic_loading;
	@Bind(R.id.topbar_daojishi) TextView          topbar_daojishi;
	@Bind(R.id.title) TextView                    title;
	@Bind(R.id.right) TextView                    right;
	@Bind(R.id.image3) ImageView                  image3;
	@Bind(R.id.image4) ImageView                  image4;
	@Bind(R.id.topic_viewPager) MyViewPager       pagerView;
	@Bind(R.id.item4) LinearLayout                item4;
	@Bind(R.id.rightimg) ImageView                rightImg;
	@Bind(R.id.right_img) LinearLayout            right_Img;
	@Bind(R.id.textView3) TextView                textView3;
	/**
	 * The page returned by setLoadingPage; it holds the reload listener and the spinner image.
	 */
	LoadingLayout                                 loadingLayout;
	/**
	 * Stays null until initView has run, which is why the loading-state methods check it first.
	 */
	AnimationDrawable                             animationDrawable = null;
	private PopupWindow                           popupWindow;
	/**
	 * Set only once initSharePopup has inflated the popup; setShouChangImg checks it for null.
	 */
	ImageView                                     fenlei_collectionImg;
	/**
	 * Gate for the bottom bar and the more button; while the presenter has it set to false,
	 * onClick ignores all six ids.
	 */
	private boolean                               isClick           = true;

	/**
	 * 启动Activity的Intent
	 *
	 * @param context 上下文
	 * @param qid     试题id
	 * @param type    type Type - 进入类型
	 * @param title   标题
	 * @return Intent
	 */
	public static Intent getQIntent(Context context, String is_test, @NonNull String qid, int type, @NonNull String title) {
		// Stores the question id under qid_key and the fixed text 题目详情 under string, whatever
		// title is passed; is_test is stored as given, null included.
		Intent intent = new Intent(context, SubjectDetailsActivity.class);
		intent.putExtra("qid_key", qid);
		intent.putExtra("type", type);
		intent.putExtra("is_test", is_test);
		intent.putExtra("string", "题目详情");
		return intent;
	}

	/**
	 * 启动Activity的Intent
	 *
	 * @param context 上下文
	 * @param cid     专题id
	 * @param type    type Type - 进入类型
	 * @param title   标题
	 * @return Intent
	 */
	public static Intent getCIntent(Context context, @NonNull String cid, int type, @NonNull String title) {
		// Stores the subject id under cid_key and passes title through under string; unlike
		// getQIntent, no is_test extra is written.
		Intent intent = new Intent(context, SubjectDetailsActivity.class);
		intent.putExtra("cid_key", cid);
		intent.putExtra("type", type);
		intent.putExtra("string", title);
		return intent;
	}

	@OnClick({R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.right_img, R.id.item5})
	public void onClick(View v) {
		// The id is read before the gate, but nothing below runs unless isClick is true.
		int rid = v.getId();
		if (isClick) {
			switch (rid) {
				case R.id.item1:
					mPresenter.lastQuestion();
					break;
				case R.id.item2:
					mPresenter.nextQuestion();
					break;
				case R.id.item3:
					mPresenter.viewResolution();
					break;
				case R.id.item4:
					mPresenter.viewNote();
					break;
				case R.id.right_img:
					// popupWindow is built in initView, so this click needs initView to have run;
					// the popup opens directly under right_Img with no offset.
					popupWindow.showAsDropDown(right_Img, 0, 0);
					break;
				case R.id.item5:
					mPresenter.catalog();
					break;
			}
		}
	}

	@Override
	public void showDialog(final CallBack2 back) {
		// EditDialog shows itself when it is built. Dismissing it happens before the text is read
		// and passed on, and empty text is passed as is.
		final EditDialog dialog = new EditDialog(this);
		// Only commit is wired, so this dialog has no cancel handler of its own.
		dialog.setCommitOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				back.onSuc(dialog.getEditTextStr());
			}
		});
	}

	@Override public int getLayoutId() {
		return R.layout.activity_topic_details;
	}

	@Override public void initPresenter() {
		// The presenter receives this activity and the launching Intent, so the extras written by
		// getQIntent or getCIntent reach it.
		mPresenter = new SubjectDetailsPresenter(this, this, getIntent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the service started in initView; if it is not running, stopService only returns
		// false.
		Intent service = new Intent(SubjectDetailsActivity.this, ErrorQuestionService.class);
		stopService(service);
	}


	@Override public void initView() {
		//初始化富文本缓存目录
		RichText.initCacheDir(getApplicationContext().getCacheDir());
		Intent service = new Intent(SubjectDetailsActivity.this, ErrorQuestionService.class);
		startService(service);

		initTop();
		initSharePopup();
		// Keeps three pages on each side of the current one alive, so up to seven question pages
		// stay in memory.
		pagerView.setOffscreenPageLimit(3);
		// setLoadingPage replaces the loading layout's page and returns it; a reload asks the
		// presenter to fetch the data again with true.
		loadingLayout = topic_loading.setLoadingPage(R.layout.define_loading_page);
		loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override public void onReload(View v) {
				mPresenter.getData(true);
			}
		});

		ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
		anim_imageView.setImageResource(R.drawable.spinner);
		// The cast requires R.drawable.spinner to be an animation drawable, otherwise it throws
		// ClassCastException.
		animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();

		mPresenter.initAdapter(getSupportFragmentManager());
	}

	private void initSharePopup() {
		// Builds the more-actions popup once; later clicks on right_img only show it again.
		popupWindow = new PopupWindow(getContext());
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.fenlei_popup_dialog, null);
		popupWindow.setContentView(contentView);
		// Half the screen width plus 50 px; on a 1080 px wide screen that is 590 px.
		popupWindow.setWidth(GUtils.getScreenWidth() / 2 + 50);
		// 设置弹出窗体的高
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		popupWindow.setFocusable(true);
		// Touches outside close the popup only when a background is set, so the transparent
		// drawable below keeps that working without drawing anything.
		popupWindow.setOutsideTouchable(true);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0x00000000);
		popupWindow.setBackgroundDrawable(dw);
		//设置动画
		popupWindow.setAnimationStyle(R.style.AnimationPreview);
		LinearLayout pop_fenxiang = (LinearLayout) contentView.findViewById(R.id.pop_fenxiang);
		LinearLayout pop_collection = (LinearLayout) contentView.findViewById(R.id.pop_collection);
		LinearLayout pop_jubao = (LinearLayout) contentView.findViewById(R.id.pop_jubao);
		fenlei_collectionImg = (ImageView) contentView.findViewById(R.id.fenlei_collectionImg);

		// All three rows share one listener, which tells them apart by view id.
		pop_fenxiang.setOnClickListener(clickListener);
		pop_collection.setOnClickListener(clickListener);
		pop_jubao.setOnClickListener(clickListener);
	}

	/**
	 * Created as a field initializer, so it already exists when initSharePopup attaches it.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override public void onClick(View v) {
			// The popup closes before the action runs, so a dialog or share screen opened by the
			// presenter does not sit under it.
			popupWindow.dismiss();
			switch (v.getId()) {
				case R.id.pop_fenxiang:
					mPresenter.share();
					break;
				case R.id.pop_collection:
					mPresenter.collection();
					break;
				case R.id.pop_jubao:
					mPresenter.errorCorrection();
					break;
			}
		}
	};

	private void initTop() {
		// The back button is not gated by isClick and always finishes the activity.
		back_img.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				killMyself();
			}
		});

		// Nine dp turned into pixels, used as padding on all four sides of the more button.
		int padding = GUtils.dip2px(9);
		right.setVisibility(View.GONE);
		right_Img.setVisibility(View.VISIBLE);
		right_Img.setPadding(padding, padding, padding, padding);
		rightImg.setImageResource(R.drawable.nav_button_pop_gengduo);
	}

	@Override public void initData() {
		mPresenter.initData();
	}

	@Override public void showLoading() {
		ProgressHUD.showDialogLoading(getContext(), false);
	}

	@Override public void hideLoading() {
		ProgressHUD.HideDialogLoading();
	}

	@Override public void showMessage(String message) {
		GUtils.showShort(message);
	}

	@Override public void launchActivity(Intent intent) {
		startActivity(intent);
	}

	@Override public void killMyself() {
		finish();
	}

	@Override public void showProgressLoding() {
		// Before initView has assigned the spinner, both the animation and the status change are
		// skipped.
		if (animationDrawable != null) {
			animationDrawable.start();
			topic_loading.setStatus(4);
		}
	}

	@Override public void hideProgressLoding() {
		// Acts only while the spinner runs, so calling it twice, or before showProgressLoding,
		// changes nothing.
		if (animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
			topic_loading.setStatus(0);
		}
	}

	@Override public void showEmpty() {
		// Also needs a running spinner: after hideProgressLoding has stopped it, showEmpty leaves
		// the status unchanged.
		if (animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
			topic_loading.setStatus(1);
		}
	}

	@Override public void setTitle(String title) {
		// Writes to the title TextView in the top bar, not to the window title that
		// Activity.setTitle sets.
		this.title.setText(title);
	}

	@Override public void openShare(ShareBean bean) {
		ShareDialogActivity.openShareDialog(this, bean);
	}

	@Override public void setOnClick(boolean isClick) {
		this.isClick = isClick;
	}

	@Override public void setAdapter(QuestionFragmentAdapter adapter) {
		// Each call adds one more page listener, so after two calls the presenter's onPage runs
		// twice for each page change.
		pagerView.setAdapter(adapter);
		pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override public void onPageSelected(final int position) {
				// Also runs when setCurrentItem moves to a different page, so presenter-driven
				// jumps reach onPage too.
				mPresenter.onPage(position);
			}

			@Override public void onPageScrollStateChanged(int state) {}
		});
	}

	@Override public void setCurrentItem(int index) {
		pagerView.setCurrentItem(index);
	}

	@Override public int getCurrentItem() {
		return pagerView.getCurrentItem();
	}

	@Override public void showBiJiDialog(String content, final CallBack2 back) {
		final EditDialogBiJi biJi = new EditDialogBiJi(this);
		// Empty or null content leaves the dialog's field as it is.
		if (!TextUtils.isEmpty(content)) {
			biJi.setText(content);
		}
		biJi.setCommitOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// The dialog closes before the check, so empty input only shows the message and
				// the typed note is not kept.
				biJi.dismiss();
				if (TextUtils.isEmpty(biJi.getEditTextStr())) {
					showMessage("笔记不能为空");
				} else {
					back.onSuc(biJi.getEditTextStr());
				}
			}
		});

		biJi.setCancleOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Cancel only closes the dialog; the callback is never called.
				biJi.dismiss();
			}
		});
	}

	@Override public void setBottom(boolean isV1, boolean isV2, boolean isV3, boolean isV4, boolean isV5) {
		// Each view is looked up every call, including item4, which also has a bound field.
		findViewById(R.id.item1).setVisibility(isV1 ? View.VISIBLE : View.GONE);
		findViewById(R.id.item2).setVisibility(isV2 ? View.VISIBLE : View.GONE);
		findViewById(R.id.item3).setVisibility(isV3 ? View.VISIBLE : View.GONE);
		findViewById(R.id.item4).setVisibility(isV4 ? View.VISIBLE : View.GONE);
		findViewById(R.id.item5).setVisibility(isV5 ? View.VISIBLE : View.GONE);
	}

	@Override public void setShouChangImg(int resId) {
		// Before initView has built the popup the icon change is lost, not stored.
		if (fenlei_collectionImg != null) {
			fenlei_collectionImg.setImageResource(resId);
		}
	}

	@Override public void showExamDialog(final CallBack back) {
		final NoticeDialog noticeDialog = new NoticeDialog(this);
		// Not cancelable, so the back key cannot close it; the user has to pick one of the two
		// buttons.
		noticeDialog.setCancelable(false);
		noticeDialog.setCommitOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				noticeDialog.dismiss();
				back.onSuc();
			}
		});

		noticeDialog.setLaterOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Leaving finishes the activity without dismissing the dialog first; finishing
				// closes it with the window.
				killMyself();
			}
		});
	}

	/**
	 * The left button takes yesContent and the commit listener, the right button takes noContent
	 * and the later listener. NoticeDialog shows itself when it is built; the caller gets it back
	 * to change it further.
	 */
	@Override public NoticeDialog showDialog(String message, String yesContent, String noContent, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
		NoticeDialog dialog = new NoticeDialog(this);
		dialog.setMessage(message);
		dialog.setCommitOnClickListener(leftClickListener);
		dialog.setLaterOnClickListener(rightClickListener);
		dialog.setLeftButton(yesContent);
		dialog.setRightButton(noContent);
		return dialog;
	}

	@Override public void setTop(int type) {
		// The same changes are made for every type value: item3 turns into the submit-paper button
		// and item4 is hidden.
		image3.setImageResource(R.drawable.tjsj_selector);
		textView3.setText("提交试卷");
		item4.setVisibility(View.GONE);
	}

	@Override public void setDaojiShi(String text) {
		// Each call makes the countdown text visible and replaces its text.
		topbar_daojishi.setVisibility(View.VISIBLE);
		topbar_daojishi.setText(text);
	}

	@Override public void setScrollble(boolean scrollable) {
		// The check covers calls that arrive after unbind has set pagerView back to null.
		if (pagerView != null) {
			pagerView.setScrollble(scrollable);
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super lets the fragment manager deliver results for requests its fragments started;
		// after that the presenter sees every result.
		super.onActivityResult(requestCode, resultCode, data);
		mPresenter.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void launchActivityForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	public interface OnBindDataListener {
		void OnBind(QuestionEntity entity);
	}

	/**
	 * Callback from SubjectDetailsFragment; the index and subject list go to the presenter without
	 * change.
	 */
	@Override public void setData(int index, List<SubjectEntity> subjects) {
		mPresenter.setData(index, subjects);
	}
}
