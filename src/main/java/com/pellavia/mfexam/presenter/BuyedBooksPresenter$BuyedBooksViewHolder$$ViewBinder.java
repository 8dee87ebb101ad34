/*
 * Connects the two views of BuyedBooksPresenter's row holder. bind finds the layout and the name
 * TextView by id under source and casts them into the holder's fields, and unbind sets both fields
 * back to null.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class BuyedBooksPresenter$BuyedBooksViewHolder$$ViewBinder<T extends BuyedBooksPresenter.BuyedBooksViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the quoted field.
    view = finder.findRequiredView(source, R.id.book_select_linear, "field 'book_select_linear'");
      target.book_select_linear = finder.castView(view, R.id.book_select_linear, "field 'book_select_linear'");
    view = finder.findRequiredView(source, R.id.book_name_tv, "field 'book_name_tv'");
      target.book_name_tv = finder.castView(view, R.id.book_name_tv, "field 'book_name_tv'");
  }

  @Override public void unbind(T target) {
      target.book_select_linear = null;
      target.book_name_tv = null;
  }
}
