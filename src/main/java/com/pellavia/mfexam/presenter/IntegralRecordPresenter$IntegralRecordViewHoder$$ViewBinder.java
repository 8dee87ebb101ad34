/*
 * Connects an IntegralRecordViewHoder to its item layout through ButterKnife. bind finds
 * jifen_jilu, jiludate and jifen_name in source and casts each one into the field of the same
 * name. unbind sets those three fields back to null.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class IntegralRecordPresenter$IntegralRecordViewHoder$$ViewBinder<T extends IntegralRecordPresenter.IntegralRecordViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and castView checks the view
    // against the field's type, so the layout and the holder fields must match.
    view = finder.findRequiredView(source, R.id.jifen_jilu, "field 'jifen_jilu'");
    target.jifen_jilu = finder.castView(view, R.id.jifen_jilu, "field 'jifen_jilu'");
    view = finder.findRequiredView(source, R.id.jiludate, "field 'jiludate'");
    target.jiludate = finder.castView(view, R.id.jiludate, "field 'jiludate'");
    view = finder.findRequiredView(source, R.id.jifen_name, "field 'jifen_name'");
    target.jifen_name = finder.castView(view, R.id.jifen_name, "field 'jifen_name'");
  }

  @Override
  public void unbind(T target) {
    target.jifen_jilu = null;
    target.jiludate = null;
    target.jifen_name = null;
  }
}
