/*
 * Connects the eight view fields of ChapterExercisesOneViewHolder to views in its layout and
 * clears them again. bind looks up each id in source through the Finder and casts the view to the
 * field's type. unbind sets every one of those fields back to null. The field names and ids here
 * must match the @Bind annotations on the holder, and every listed id must exist in the layout
 * being bound.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class ChapterExercisesOneViewHolder$$ViewBinder<T extends ChapterExercisesOneViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted field description goes
   * into its message. A layout missing any of these views therefore breaks binding instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tiao2, "field 'bottomLineTv'");
    target.bottomLineTv = finder.castView(view, R.id.tiao2, "field 'bottomLineTv'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'bar2'");
    target.bar2 = finder.castView(view, R.id.progressBar2, "field 'bar2'");
    view = finder.findRequiredView(source, R.id.book_name_tv2, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.book_name_tv2, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'bar'");
    target.bar = finder.castView(view, R.id.progressBar1, "field 'bar'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
  }

  /**
   * After unbind the holder must not touch its views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.bottomLineTv = null;
    target.imageView2 = null;
    target.bar2 = null;
    target.groupName = null;
    target.imageView1 = null;
    target.textView2 = null;
    target.bar = null;
    target.textView1 = null;
  }
}
