/*
 * Binds TitleCatalogueActivity's twenty view fields by looking up each id in source through the
 * ButterKnife Finder and casting the view to the field's type. It also sends clicks on
 * commit_shijuan and back_img to the activity's onClick. Every lookup is required, so bind must
 * run after the activity's layout is in place. unbind later clears the same twenty fields, so the
 * activity no longer holds those views, while the click listeners stay on their views.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class TitleCatalogueActivity$$ViewBinder<T extends TitleCatalogueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when the id is absent from source, and its last argument names the
   * field or method in that error. castView likewise reports a view of the wrong type, so a layout
   * change that drops or retypes a view shows up here at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click source, so one lookup feeds the field assignment and
    // the listener below.
    view = finder.findRequiredView(source, R.id.commit_shijuan, "field 'commit_shijuan' and method 'onClick'");
    target.commit_shijuan = finder.castView(view, R.id.commit_shijuan, "field 'commit_shijuan'");
    // The debouncing wrapper filters rapid repeat clicks before handing the view to onClick, which
    // then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottom_line and line_view are declared as plain View, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.bottom_line = view;
    // The id and the field name differ here: title_cate_loading fills charp_loading, and the
    // description string uses the field name.
    view = finder.findRequiredView(source, R.id.title_cate_loading, "field 'charp_loading'");
    target.charp_loading = finder.castView(view, R.id.title_cate_loading, "field 'charp_loading'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
    target.number_tv = finder.castView(view, R.id.number_tv, "field 'number_tv'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.duitimu_tv, "field 'duitimu_tv'");
    target.duitimu_tv = finder.castView(view, R.id.duitimu_tv, "field 'duitimu_tv'");
    view = finder.findRequiredView(source, R.id.cuotimu_tv, "field 'cuotimu_tv'");
    target.cuotimu_tv = finder.castView(view, R.id.cuotimu_tv, "field 'cuotimu_tv'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.bottom_img, "field 'bottom_img'");
    target.bottom_img = finder.castView(view, R.id.bottom_img, "field 'bottom_img'");
    view = finder.findRequiredView(source, R.id.error_linear, "field 'error_linear'");
    target.error_linear = finder.castView(view, R.id.error_linear, "field 'error_linear'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_img'");
    target.right_img = finder.castView(view, R.id.right_img, "field 'right_img'");
    // Likewise the id title_fy fills the field fy.
    view = finder.findRequiredView(source, R.id.title_fy, "field 'fy'");
    target.fy = finder.castView(view, R.id.title_fy, "field 'fy'");
    view = finder.findRequiredView(source, R.id.weitimu_tv, "field 'weitimu_tv'");
    target.weitimu_tv = finder.castView(view, R.id.weitimu_tv, "field 'weitimu_tv'");
    view = finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.line_view = view;
    view = finder.findRequiredView(source, R.id.topbar_daojishi, "field 'topbar_daojishi'");
    target.topbar_daojishi = finder.castView(view, R.id.topbar_daojishi, "field 'topbar_daojishi'");
    view = finder.findRequiredView(source, R.id.yida_text, "field 'yida_text'");
    target.yida_text = finder.castView(view, R.id.yida_text, "field 'yida_text'");
    view = finder.findRequiredView(source, R.id.yida_img, "field 'yida_img'");
    target.yida_img = finder.castView(view, R.id.yida_img, "field 'yida_img'");
    // back_img is bound only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.commit_shijuan = null;
    target.bottom_line = null;
    target.charp_loading = null;
    target.rightimg = null;
    target.number_tv = null;
    target.pager = null;
    target.title = null;
    target.duitimu_tv = null;
    target.cuotimu_tv = null;
    target.right = null;
    target.bottom_img = null;
    target.error_linear = null;
    target.tabs = null;
    target.right_img = null;
    target.fy = null;
    target.weitimu_tv = null;
    target.line_view = null;
    target.topbar_daojishi = null;
    target.yida_text = null;
    target.yida_img = null;
  }
}
