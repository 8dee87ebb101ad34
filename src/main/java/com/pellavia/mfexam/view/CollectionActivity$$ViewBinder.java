/*
 * Connects the collection screen's views to its activity. bind fetches five required views from
 * the source, casts them and stores them on the target, and gives back_img a debounced listener
 * forwarding to target.onClick. unbind clears those five fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.www.mfst.jijin.R;

public class CollectionActivity$$ViewBinder<T extends com.pellavia.mfexam.view.CollectionActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder,
			final T target, Object source) {
		View view;
		// Each lookup throws if its id is missing from the layout, naming the field in the
		// message, so every one of these ids is required.
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.minebiji_loading,
				"field 'minebiji_loading'");
		target.minebiji_loading = finder.castView(view,
				com.pellavia.www.mfst.jijin.R.id.minebiji_loading, "field 'minebiji_loading'");
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.recyclerview,
				"field 'recyclerview'");
		target.recyclerview = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.recyclerview,
				"field 'recyclerview'");
		view = finder.findRequiredView(source, R.id.right,
				"field 'right'");
		target.right = finder.castView(view,
				R.id.right, "field 'right'");
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.down, "field 'down'");
		target.down = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.down, "field 'down'");
		// back_img is only given a listener, so it has no field and nothing for unbind to clear.
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.back_img, "method 'onClick'");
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
		target.minebiji_loading = null;
		target.recyclerview = null;
		target.right = null;
		target.down = null;
	}
}
