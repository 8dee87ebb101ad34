/*
 * Wires the two TextViews of a SubjectViewHolder: bind looks up each required view in source by id
 * and casts it into the holder field, and unbind sets both fields back to null.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class SubjectAdapter$SubjectViewHolder$$ViewBinder<T extends SubjectAdapter.SubjectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // numberTv takes the view with id imageView1, matching the @Bind on that field.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.imageView1, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
  }

  @Override public void unbind(T target) {
    target.numberTv = null;
    target.textView1 = null;
  }
}
