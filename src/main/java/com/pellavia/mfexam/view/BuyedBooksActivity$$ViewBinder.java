/*
 * Connects the book-list layout to BuyedBooksActivity. bind finds book_load, recyclerview, title
 * and right by id in source and casts each into the matching target field. back_img gets a
 * debouncing click listener that forwards to target.onClick. unbind sets the four stored fields
 * back to null.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class BuyedBooksActivity$$ViewBinder<T extends com.pellavia.mfexam.view.BuyedBooksActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_load, "field 'book_load'");
    // castView converts to the field's declared type, a LoadingLayout on the activity.
    target.book_load = finder.castView(view, R.id.book_load, "field 'book_load'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // back_img is not kept in a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.book_load = null;
    target.recyclerview = null;
    target.title = null;
    target.right = null;
  }
}
