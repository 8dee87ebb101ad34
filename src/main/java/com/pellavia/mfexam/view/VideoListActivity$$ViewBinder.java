/*
 * Connects VideoListActivity's view fields to the views in its inflated layout, and later detaches
 * them. bind looks up each required view by id through the finder, casts it to the field's type
 * and assigns it. For back_img it also attaches a click listener that forwards to the activity's
 * onClick. unbind sets the same five fields back to null, so bind must run before any of those
 * fields is read.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.www.mfst.jijin.R;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and uses the quoted text to
    // name the field in the error, so every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.back_img, "field 'back_img'");
    // ButterKnife's debouncing listener drops rapid repeated taps, so a double tap on back_img
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.minebiji_loading, "field 'minebiji_loading'");
    target.minebiji_loading = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.minebiji_loading, "field 'minebiji_loading'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references stops the activity from holding views after unbinding; reading these
    // fields afterwards yields null.
    target.right = null;
    target.back_img = null;
    target.title = null;
    target.minebiji_loading = null;
    target.recyclerview = null;
  }
}
