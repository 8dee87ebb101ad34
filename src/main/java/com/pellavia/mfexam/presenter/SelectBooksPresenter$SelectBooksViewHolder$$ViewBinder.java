/*
 * Looks up the book_name_tv view in a SelectBooksViewHolder's row and stores it in the holder's
 * text field. unbind sets that field back to null, so the holder no longer refers to the row's
 * view.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class SelectBooksPresenter$SelectBooksViewHolder$$ViewBinder<T extends SelectBooksPresenter.SelectBooksViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes binding fail if the row layout lacks book_name_tv, instead of leaving
    // text null.
    view = finder.findRequiredView(source, R.id.book_name_tv, "field 'text'");
    target.text = finder.castView(view, R.id.book_name_tv, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
  }
}
