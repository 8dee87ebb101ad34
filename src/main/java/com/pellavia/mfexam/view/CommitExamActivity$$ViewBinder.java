/*
 * Wires the views of a CommitExamActivity to its fields. bind looks up each required view by id in
 * the source, casts it to the field's type and stores it on the target. For submit_reset,
 * back_img, submit_fenxi and rightimg it also attaches a DebouncingOnClickListener that forwards
 * the tap to target.onClick. unbind sets the same fifteen fields back to null, so the fields can
 * only be read between bind and unbind.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class CommitExamActivity$$ViewBinder<T extends com.pellavia.mfexam.view.CommitExamActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so binding fails with a message built from the description
   * string if the layout lacks any of these ids. castView likewise fails when the found view is
   * not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submit_reset, "field 'submit_reset' and method 'onClick'");
    target.submit_reset = finder.castView(view, R.id.submit_reset, "field 'submit_reset'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_title, "field 'submit_title'");
    target.submit_title = finder.castView(view, R.id.submit_title, "field 'submit_title'");
    // Field names differ from ids here: dadui takes duitimu_tv, and further down dacuo takes
    // cuotimu_tv and weida takes weitimu_tv.
    view = finder.findRequiredView(source, R.id.duitimu_tv, "field 'dadui'");
    target.dadui = finder.castView(view, R.id.duitimu_tv, "field 'dadui'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.submit_timer, "field 'submit_timer'");
    target.submit_timer = finder.castView(view, R.id.submit_timer, "field 'submit_timer'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    // right_img and rightimg are two distinct ids. right_Img receives the R.id.right_img view, and
    // rightImg, bound further down, receives the R.id.rightimg view, which is the one that gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_Img'");
    target.right_Img = finder.castView(view, R.id.right_img, "field 'right_Img'");
    view = finder.findRequiredView(source, R.id.cuotimu_tv, "field 'dacuo'");
    target.dacuo = finder.castView(view, R.id.cuotimu_tv, "field 'dacuo'");
    view = finder.findRequiredView(source, R.id.submit_fenxi, "field 'submit_fenxi' and method 'onClick'");
    target.submit_fenxi = finder.castView(view, R.id.submit_fenxi, "field 'submit_fenxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_loading, "field 'submit_loading'");
    target.submit_loading = finder.castView(view, R.id.submit_loading, "field 'submit_loading'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.weitimu_tv, "field 'weida'");
    target.weida = finder.castView(view, R.id.weitimu_tv, "field 'weida'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightImg' and method 'onClick'");
    target.rightImg = finder.castView(view, R.id.rightimg, "field 'rightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.submit_reset = null;
    target.submit_title = null;
    target.dadui = null;
    target.back_img = null;
    target.title = null;
    target.submit_timer = null;
    target.recyclerview = null;
    target.chart = null;
    target.right_Img = null;
    target.dacuo = null;
    target.submit_fenxi = null;
    target.submit_loading = null;
    target.right = null;
    target.weida = null;
    target.rightImg = null;
  }
}
