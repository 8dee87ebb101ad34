/*
 * Attaches StartActivity to its five views and makes the skip area clickable. The field advstr_tv
 * is filled from the countdown_tv id, so the name and the id differ. advstr_ll is both stored and
 * given a debounced listener that forwards to onClick. unbind nulls all five fields, which is why
 * setSecond checks advstr_tv for null.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_rl, "field 'start_rl'");
    target.start_rl = finder.castView(view, R.id.start_rl, "field 'start_rl'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.countdown_tv, "field 'advstr_tv'");
    target.advstr_tv = finder.castView(view, R.id.countdown_tv, "field 'advstr_tv'");
    // One lookup serves both the field and the listener, so the skip click and the visibility
    // changes act on the same view.
    view = finder.findRequiredView(source, R.id.advstr_ll, "field 'advstr_ll' and method 'onClick'");
    target.advstr_ll = finder.castView(view, R.id.advstr_ll, "field 'advstr_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.start_rl = null;
    target.image = null;
    target.pager = null;
    target.advstr_tv = null;
    target.advstr_ll = null;
  }
}
