/*
 * Connects the seven view fields of MineErrorOneViewHolder to views in its layout and clears them
 * again. bind finds each id in source with the Finder and casts the view to the field's type.
 * unbind sets every one of those fields back to null. Ids and names here must match the holder's
 * @Bind annotations.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class MineErrorOneViewHolder$$ViewBinder<T extends MineErrorOneViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing, so the layout
   * must contain all seven views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_name_tv2, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.book_name_tv2, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.textView1, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'doneTv'");
    target.doneTv = finder.castView(view, R.id.textView11, "field 'doneTv'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.tiao2, "field 'bottomLineTv'");
    target.bottomLineTv = finder.castView(view, R.id.tiao2, "field 'bottomLineTv'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'bar'");
    target.bar = finder.castView(view, R.id.progressBar1, "field 'bar'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
  }

  /**
   * The holder must not use its views after this until it is bound again.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.totalTv = null;
    target.doneTv = null;
    target.imageView1 = null;
    target.bottomLineTv = null;
    target.bar = null;
    target.imageView2 = null;
  }
}
