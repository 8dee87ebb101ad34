/*
 * Fills MineNoteActivity's five view fields from source by id, casting each view to its field's
 * type, and makes back_img both a stored field and the trigger for target.onClick; unbind nulls
 * the same five fields. Every lookup is required, so a layout missing any of these ids fails in
 * bind.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class MineNoteActivity$$ViewBinder<T extends MineNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.minebiji_loading, "field 'minebiji_loading'");
    target.minebiji_loading = finder.castView(view, R.id.minebiji_loading, "field 'minebiji_loading'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    // The listener is attached to the view found for back_img before view is reused for the next
    // lookup; the debouncing wrapper drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.title = null;
    target.minebiji_loading = null;
    target.back_img = null;
    target.right = null;
  }
}
