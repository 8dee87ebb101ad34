/*
 * Shows chapter exercise progress: total and done counts, a wave-style percentage and an
 * expandable list. initView sets zero placeholders and wires both pull-to-refresh and the loading
 * page's reload to mPresenter.getData(true); setHaed later replaces the placeholders. Two
 * indicators coexist. showLoading and hideLoading drive the swipe spinner. showProgressLoding,
 * hideProgressLoding and showEmpty drive the full-page loading layout through the shared
 * animationDrawable.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.ChapterExercisesContract;
import com.pellavia.mfexam.presenter.ChapterExercisesPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.mfexam.weight.WaveLoadingView;
import com.pellavia.www.mfst.jijin.R;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public class ChapterExercisesActivity extends
		BaseActivity<ChapterExercisesPresenter> implements
		ChapterExercisesContract.View {
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.waveLoadingView)
	WaveLoadingView shulian;
	@Bind(R.id.recyclerview)
	RecyclerView recyclerview;
	@Bind(R.id.textView1)
	TextView totalTv;
	@Bind(R.id.textView2)
	TextView doneTv;
	@Bind(R.id.right)
	TextView right;
	@Bind(R.id.charp_loading)
	LoadingLayout charp_loading;
	/**
	 * Holds the page returned by setLoadingPage; it carries the reload listener and the animated
	 * image.
	 */
	LoadingLayout loadingLayout;
	@Bind(R.id.id_swipe_ly)
	SwipeRefreshLayout idSwipeLy;

	@OnClick(R.id.back_img)
	public void onClick(View v) {
		killMyself();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_chapter_exercises;
	}

	@Override
	public void initPresenter() {
		mPresenter = new ChapterExercisesPresenter(this);
	}

	@Override
	public void initView() {
		StatusBarUtil.setColor(this,
				ContextCompat.getColor(this, R.color.light_blue));
		right.setVisibility(View.GONE);
		title.setText("章节练习");
		totalTv.setText("总题数：0");
		doneTv.setText("已做：0");
		shulian.setBottomTitle("0.00%");
		shulian.setProgressValue(0);
		loadingLayout = charp_loading.setLoadingPage(R.layout.define_loading_page);
		loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				mPresenter.getData(true);
			}
		});
		ImageView anim_imageView=(ImageView)loadingLayout.findViewById(R.id.animation_iv);
		anim_imageView.setImageResource(R.drawable.spinner);
		// Caching the drawable lets the three loading-state methods start and stop the same
		// animation. Until this line runs it is null, and those methods do nothing.
		animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();

		idSwipeLy.setColorSchemeResources(R.color.light_blue);
		idSwipeLy
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						mPresenter.getData(true);
					}
				});
		recyclerview.setLayoutManager(new LinearLayoutManager(getContext(),
				LinearLayoutManager.VERTICAL, false));
		// Relies on initPresenter having run, since mPresenter is dereferenced here and in both
		// refresh listeners.
		mPresenter.initAdapter(getContext());
	}

	@Override
	public void initData() {
		mPresenter.getData(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void showLoading() {
		if (idSwipeLy != null && !idSwipeLy.isRefreshing()) {
			// The change is posted to the view's message queue instead of applied at once. The
			// isRefreshing check avoids posting when the spinner is already on.
			idSwipeLy.post(new Runnable() {
				@Override
				public void run() {
					idSwipeLy.setRefreshing(true);
				}
			});
		}
	}

	@Override
	public void hideLoading() {
		if (idSwipeLy != null && idSwipeLy.isRefreshing()) {
			idSwipeLy.post(new Runnable() {
				@Override
				public void run() {
					idSwipeLy.setRefreshing(false);
				}
			});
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
		if (animationDrawable != null) {
			animationDrawable.start();
			charp_loading.setStatus(4);
		}
	}

	@Override
	public void hideProgressLoding() {
		// This and showEmpty act only while the animation runs, so calling either before
		// showProgressLoding leaves the page status unchanged.
		if (animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
			charp_loading.setStatus(0);
		}

	}

	@Override
	public void showEmpty() {
		if (animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
			charp_loading.setStatus(1);
		}
	}

	@Override
	public void setAdapter(BaseExpandableAdapter adapter) {
		recyclerview.setAdapter(adapter);
	}

	@Override
	public void setHaed(String aleryCount, String zongQuestions, String percent,
						float baifenbi) {
		// The two count strings are shown as given, behind label prefixes; only the percent string
		// is reshaped. The float baifenbi drives the wave level separately, so the text and the
		// level can disagree if callers pass mismatched values.
		totalTv.setText("总题数：" + zongQuestions);
		doneTv.setText("已做：" + aleryCount);
		// The percentage string may arrive with or without a trailing %; it is stripped here and
		// added back.
		if (percent.contains("%")) {
			percent = percent.replace("%", "");
		}

		// Keep at most two decimal places in the displayed percentage
		if (percent.contains(".")) {
			// Truncates rather than rounds: "66.6666%" becomes "66.66%". A value without a dot
			// such as "50%" stays "50%".
			String temp[] = percent.split("\\.");
			if (temp[1].length() > 2) {
				temp[1] = temp[1].substring(0, 2);
			}
			// For example "12.3" keeps its single decimal and becomes "12.3%"; only the fraction
			// part is cut, and the integer part is kept whole.
			percent = temp[0] + "." + temp[1] + "%";
		} else {
			percent = percent + "%";
		}

		shulian.setBottomTitle(percent);
		shulian.setProgressValue(baifenbi);
	}

	AnimationDrawable animationDrawable=null;
}
