/*
 * Base fragment that logs lifecycle calls under the "life" tag and reports page views to
 * MobclickAgent. The page starts in onResume and ends in onPause, under the name that init builds
 * in onCreate.
 */
package com.pellavia.mfexam.analytics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gutils.GUtils;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsFragment extends Fragment {
	String log = "analytics";
	public String analytics_name;
	private String mPageName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		GUtils.Log("life", mPageName + " onCreate");

	}

	@Override
	public void onResume() {

		GUtils.Log("life", mPageName + " onResume");
		super.onResume();

		MobclickAgent.onPageStart(mPageName);

	}

	@Override
	public void onPause() {

		// Logs the simple class name rather than mPageName, so this line omits any analytics_name
		// suffix.
		GUtils.Log("life", this.getClass().getSimpleName() + " onPause");
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		GUtils.Log("life", mPageName + " onDestroyView");

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		GUtils.Log("life", mPageName + " onActivityCreated");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GUtils.Log("life", mPageName + " onCreateView");

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * analytics_name is read only here, so it must be set before onCreate. A subclass HomeFragment
	 * with analytics_name "tab" reports "HomeFragment-tab", and with null just "HomeFragment".
	 */
	private void init() {
		mPageName = this.getClass().getSimpleName();
		if (null != analytics_name)
			mPageName += "-" + analytics_name;
	}
}
