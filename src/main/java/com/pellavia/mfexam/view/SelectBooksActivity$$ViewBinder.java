/*
 * Connects a SelectBooksActivity to its inflated views. bind looks up each id in source, casts the
 * view to the type of the matching field and stores it, then hooks the back button to the
 * activity's onClick. findRequiredView throws when an id is missing, so the layout must contain
 * all five ids. unbind nulls the same four fields, so the activity stops holding its views after
 * teardown.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class SelectBooksActivity$$ViewBinder<T extends SelectBooksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.book_load, "field 'book_load'");
    target.book_load = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.book_load, "field 'book_load'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.recyclerview, "field 'recyclerview'");
    // back_img gets no field, only a debounced listener that forwards the view to onClick, which
    // closes the screen.
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.right = null;
    target.book_load = null;
    target.title = null;
    target.recyclerview = null;
  }
}
