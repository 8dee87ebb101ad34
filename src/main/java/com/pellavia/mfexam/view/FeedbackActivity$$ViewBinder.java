/*
 * Binds FeedbackActivity's title, right and input fields to views by id. Clicks on both the back
 * image and the confirm button go to the same onClick, which tells them apart by view id. Each
 * click passes through a debouncing listener, so a fast double tap triggers one call.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.shuru_edit, "field 'shuru_edit'");
    target.shuru_edit = finder.castView(view, R.id.shuru_edit, "field 'shuru_edit'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_queding, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the field references set in bind so the activity no longer holds its views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.right = null;
    target.shuru_edit = null;
  }
}
