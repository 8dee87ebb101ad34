/*
 * Binds the single title view of a search result row into SearchViewHolder.text by id, and clears
 * that field again in unbind.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class SearchPresenter$SearchViewHolder$$ViewBinder<T extends SearchPresenter.SearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_search_title, "field 'text'");
    target.text = finder.castView(view, R.id.item_search_title, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
