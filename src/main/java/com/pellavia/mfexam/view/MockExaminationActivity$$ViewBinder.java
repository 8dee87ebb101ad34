/*
 * Binds MockExaminationActivity's five view fields by id from source, casting each view to its
 * field type, and routes back_img clicks to target.onClick through a debouncing listener; unbind
 * sets those five fields back to null. Every lookup is required, so a missing id makes bind fail
 * instead of leaving a field null.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class MockExaminationActivity$$ViewBinder<T extends MockExaminationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups follow a different order than the activity's declarations; only the pairing of
    // id and field matters, since each lookup stands alone.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.minebiji_loading, "field 'minebiji_loading'");
    target.minebiji_loading = finder.castView(view, R.id.minebiji_loading, "field 'minebiji_loading'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.right = null;
    target.back_img = null;
    target.minebiji_loading = null;
    target.title = null;
  }
}
