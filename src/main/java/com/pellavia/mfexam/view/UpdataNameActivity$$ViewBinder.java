/*
 * Binds UpdataNameActivity's four view fields from source, each required and cast to its field
 * type. Clicks on updatesave_tv and back_img go to the activity's onClick through debouncing
 * listeners. unbind clears only the four fields; back_img has no field, and the listeners remain
 * on their views.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class UpdataNameActivity$$ViewBinder<T extends UpdataNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_name, "field 'update_name'");
    target.update_name = finder.castView(view, R.id.update_name, "field 'update_name'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // updatesave_tv is both a field and a click source, so one lookup serves both the field and
    // the listener.
    view = finder.findRequiredView(source, R.id.updatesave_tv, "field 'updatesave_tv' and method 'onClick'");
    target.updatesave_tv = finder.castView(view, R.id.updatesave_tv, "field 'updatesave_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.update_name = null;
    target.right = null;
    target.title = null;
    target.updatesave_tv = null;
  }
}
