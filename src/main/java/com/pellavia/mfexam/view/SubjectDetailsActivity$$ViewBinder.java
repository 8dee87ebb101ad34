/*
 * Connects SubjectDetailsActivity's annotated fields to the views in its content layout and routes
 * clicks on six of those views to the activity's single onClick method. bind runs once per target
 * and looks up each id in source through the Finder, then casts the view into the matching field.
 * unbind nulls the thirteen fields again. The Finder's findRequiredView throws when an id is
 * absent from the layout, and the quoted description names the field or method in that error.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class SubjectDetailsActivity$$ViewBinder<T extends SubjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below acts on the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.topic_loading, "field 'topic_loading'");
    target.topic_loading = finder.castView(view, R.id.topic_loading, "field 'topic_loading'");
    view = finder.findRequiredView(source, R.id.topbar_daojishi, "field 'topbar_daojishi'");
    target.topbar_daojishi = finder.castView(view, R.id.topbar_daojishi, "field 'topbar_daojishi'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.topic_viewPager, "field 'pagerView'");
    target.pagerView = finder.castView(view, R.id.topic_viewPager, "field 'pagerView'");
    // The description names both the field and the method because a failed lookup here breaks
    // both.
    view = finder.findRequiredView(source, R.id.item4, "field 'item4' and method 'onClick'");
    target.item4 = finder.castView(view, R.id.item4, "field 'item4'");
    // DebouncingOnClickListener drops further clicks, on this view and any other view using it,
    // until the main thread's queue has run once, so a fast double tap reaches onClick a single
    // time.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.rightimg, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_Img' and method 'onClick'");
    target.right_Img = finder.castView(view, R.id.right_img, "field 'right_Img'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    // item1, item2, item3 and item5 get only a click listener and no field; the activity reaches
    // them later through findViewById in setBottom.
    view = finder.findRequiredView(source, R.id.item1, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item2, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item3, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item5, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.back_img = null;
    target.textView4 = null;
    target.topic_loading = null;
    target.topbar_daojishi = null;
    target.title = null;
    target.right = null;
    target.image3 = null;
    target.image4 = null;
    target.pagerView = null;
    target.item4 = null;
    target.rightImg = null;
    target.right_Img = null;
    target.textView3 = null;
  }
}
