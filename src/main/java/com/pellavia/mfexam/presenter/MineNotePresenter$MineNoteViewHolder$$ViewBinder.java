/*
 * Binds the four TextViews of a note list row to the holder's fields. bind looks up each view by
 * its resource id in source and casts it into the matching field; unbind sets the same four fields
 * back to null.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class MineNotePresenter$MineNoteViewHolder$$ViewBinder<T extends MineNotePresenter.MineNoteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source. The description
    // string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.item_biji_title, "field 'item_biji_title'");
    target.item_biji_title = finder.castView(view, R.id.item_biji_title, "field 'item_biji_title'");
    view = finder.findRequiredView(source, R.id.item_biji_delete, "field 'item_biji_delete'");
    target.item_biji_delete = finder.castView(view, R.id.item_biji_delete, "field 'item_biji_delete'");
    view = finder.findRequiredView(source, R.id.item_biji_content, "field 'item_biji_content'");
    target.item_biji_content = finder.castView(view, R.id.item_biji_content, "field 'item_biji_content'");
    view = finder.findRequiredView(source, R.id.item_biji_date, "field 'item_biji_date'");
    target.item_biji_date = finder.castView(view, R.id.item_biji_date, "field 'item_biji_date'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views, so nothing reaches
    // them after unbinding.
    target.item_biji_title = null;
    target.item_biji_delete = null;
    target.item_biji_content = null;
    target.item_biji_date = null;
  }
}
