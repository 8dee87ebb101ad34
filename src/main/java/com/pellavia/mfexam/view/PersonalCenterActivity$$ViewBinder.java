/*
 * Connects the views of a PersonalCenterActivity layout to the activity's fields and its click
 * handler. bind looks up each required view by id in the source and casts it into the field of the
 * same name. It then sends clicks on the back button and the personal-info row to the activity's
 * single onClick through debouncing listeners. unbind clears the seven view fields again but
 * leaves the click listeners on the views.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.www.mfst.jijin.R;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null for an id missing from the layout; the quoted text
    // names the field in the error it raises instead.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.dengji_tv, "field 'dengji_tv'");
    target.dengji_tv = finder.castView(view, R.id.dengji_tv, "field 'dengji_tv'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.jifen_tv, "field 'jifen_tv'");
    target.jifen_tv = finder.castView(view, R.id.jifen_tv, "field 'jifen_tv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.touxiang_img, "field 'touxiang_img'");
    target.touxiang_img = finder.castView(view, R.id.touxiang_img, "field 'touxiang_img'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gerenxinxi_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are nulled here; the two listeners attached in bind stay on their
    // views.
    target.recyclerview = null;
    target.name_tv = null;
    target.dengji_tv = null;
    target.right = null;
    target.jifen_tv = null;
    target.title = null;
    target.touxiang_img = null;
  }
}
