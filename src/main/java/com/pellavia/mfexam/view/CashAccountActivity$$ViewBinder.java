/*
 * Wires the cash-account screen's views to its activity. bind looks up four required views in the
 * source and stores them in the target's fields. It then attaches a click listener to five more
 * views, all forwarding to the single target.onClick, which tells them apart by id. unbind clears
 * only the four fields; the listeners stay on their views.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class CashAccountActivity$$ViewBinder<T extends com.pellavia.mfexam.view.CashAccountActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder,
			final T target, Object source) {
		// One local is reused for every lookup. Each findRequiredView throws when its id is
		// absent, naming the quoted description in the message, so a layout missing any of these
		// ids fails at bind time.
		View view;
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.right,
				"field 'right'");
		target.right = finder.castView(view,
				R.id.right, "field 'right'");
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.jine, "field 'jine'");
		target.jine = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.jine, "field 'jine'");
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.yue_tv, "field 'yue_tv'");
		target.yue_tv = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.yue_tv, "field 'yue_tv'");
		// The click-only views are not stored on the target; the debouncing listener drops clicks
		// that repeat in quick succession before they reach onClick.
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.back_img, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.item1, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.chongzhi_ll, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.tixian_ll, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.item2, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.title = null;
		target.right = null;
		target.jine = null;
		target.yue_tv = null;
	}
}
