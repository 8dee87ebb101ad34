/*
 * Connects MineErrorActivity's annotated fields to views in a layout. bind looks each id up in
 * source through the finder, casts the view to the field's type and stores it, then sends back_img
 * clicks to target.onClick. unbind clears the stored references again, so the fields are only
 * usable between the two calls.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class MineErrorActivity$$ViewBinder<T extends MineErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.error_loading, "field 'error_loading'");
    target.error_loading = finder.castView(view, R.id.error_loading, "field 'error_loading'");
    // back_img has no field of its own, so only the click listener refers to it, and unbind leaves
    // that listener in place.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.right = null;
    target.idSwipeLy = null;
    target.recyclerview = null;
    target.error_loading = null;
  }
}
