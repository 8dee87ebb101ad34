/*
 * Connects the chapter-exercises screen's views to its activity. bind looks up eight required
 * views in the source, casts each to its field's type and stores it on the target. It then
 * attaches one debounced listener to back_img that forwards to target.onClick. unbind nulls the
 * same eight fields and leaves the back listener on its view.
 */
package com.pellavia.mfexam.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.WaveLoadingView;
import com.pellavia.www.mfst.jijin.R;

public class ChapterExercisesActivity$$ViewBinder<T extends ChapterExercisesActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		// castView casts to the field's declared type, so an id that points at a view of another
		// class fails here rather than on first use.
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		// Field names do not follow the ids here: waveLoadingView fills shulian, textView1 fills
		// totalTv and textView2 fills doneTv. A change to either side must keep these pairs
		// matched.
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.waveLoadingView,
				"field 'shulian'");
		target.shulian = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.waveLoadingView,
				"field 'shulian'");
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.recyclerview,
				"field 'recyclerview'");
		target.recyclerview = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.recyclerview,
				"field 'recyclerview'");
		view = finder
				.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.textView1, "field 'totalTv'");
		target.totalTv = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.textView1, "field 'totalTv'");
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.textView2,
				"field 'doneTv'");
		target.doneTv = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.textView2,
				"field 'doneTv'");
		view = finder.findRequiredView(source, R.id.right,
				"field 'right'");
		target.right = finder.castView(view,
				R.id.right, "field 'right'");
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.charp_loading,
				"field 'charp_loading'");
		target.charp_loading = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.charp_loading,
				"field 'charp_loading'");
		view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.id_swipe_ly,
				"field 'idSwipeLy'");
		target.idSwipeLy = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.id_swipe_ly,
				"field 'idSwipeLy'");
		// back_img gets a listener but no field, so unbind has nothing to clear for it.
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
		target.shulian = null;
		target.recyclerview = null;
		target.totalTv = null;
		target.doneTv = null;
		target.right = null;
		target.charp_loading = null;
		target.idSwipeLy = null;
	}
}
