/*
 * Attaches SettingActivity to its views. Four text views go into fields, and five clickable views
 * get debounced listeners that all forward to the one onClick, which tells them apart by id.
 * findRequiredView throws for any missing id, so all nine ids must be in the layout. unbind clears
 * only the four fields, and the listeners stay on their views.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // textView3 and textView4 are the views that setPhone and setCache later write the phone
    // number and the cache text into.
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.textView4, "field 'textView4'");
    // These five views get no field and are looked up only to receive a listener. Each listener
    // passes the clicked view on, so the switch in onClick sees its id.
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.exit_denlu_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.item2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.item3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.item4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.right = null;
    target.textView3 = null;
    target.textView4 = null;
  }
}
