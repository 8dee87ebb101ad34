/*
 * Looks up the five TextViews of a collection row by id and assigns them to the matching fields of
 * CollectionViewHolder; unbind clears the same fields.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class CollectionPresenter$CollectionViewHolder$$ViewBinder<T extends CollectionPresenter.CollectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row, so every view named here must
    // exist in the layout the holder inflates.
    view = finder.findRequiredView(source, R.id.item_biji_date, "field 'item_biji_date'");
    target.item_biji_date = finder.castView(view, R.id.item_biji_date, "field 'item_biji_date'");
    view = finder.findRequiredView(source, R.id.item_biji_delete, "field 'item_biji_delete'");
    target.item_biji_delete = finder.castView(view, R.id.item_biji_delete, "field 'item_biji_delete'");
    view = finder.findRequiredView(source, R.id.item_biji_content, "field 'item_biji_content'");
    target.item_biji_content = finder.castView(view, R.id.item_biji_content, "field 'item_biji_content'");
    view = finder.findRequiredView(source, R.id.mine_biji, "field 'mine_biji'");
    target.mine_biji = finder.castView(view, R.id.mine_biji, "field 'mine_biji'");
    view = finder.findRequiredView(source, R.id.item_biji_title, "field 'item_biji_title'");
    target.item_biji_title = finder.castView(view, R.id.item_biji_title, "field 'item_biji_title'");
  }

  /**
   * Nulling the fields drops the holder's references to its views.
   */
  @Override public void unbind(T target) {
    target.item_biji_date = null;
    target.item_biji_delete = null;
    target.item_biji_content = null;
    target.mine_biji = null;
    target.item_biji_title = null;
  }
}
