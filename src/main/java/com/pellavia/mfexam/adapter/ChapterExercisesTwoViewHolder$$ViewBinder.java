/*
 * Connects the eight view fields of ChapterExercisesTwoViewHolder, including both connector lines
 * tiao and tiao2, to views in its layout and clears them again. bind finds each id in source
 * through the Finder and casts the view to the field's type. unbind sets every one of those fields
 * back to null. Names and ids here must stay in step with the @Bind annotations on the holder.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class ChapterExercisesTwoViewHolder$$ViewBinder<T extends ChapterExercisesTwoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from source makes findRequiredView fail with the quoted field description, so
   * every listed view is required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.book_name_tv2, "field 'actionName'");
    target.actionName = finder.castView(view, R.id.book_name_tv2, "field 'actionName'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'bar'");
    target.bar = finder.castView(view, R.id.progressBar1, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tiao, "field 'topLineTv'");
    target.topLineTv = finder.castView(view, R.id.tiao, "field 'topLineTv'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'bar2'");
    target.bar2 = finder.castView(view, R.id.progressBar2, "field 'bar2'");
    view = finder.findRequiredView(source, R.id.tiao2, "field 'bottomLineTv'");
    target.bottomLineTv = finder.castView(view, R.id.tiao2, "field 'bottomLineTv'");
  }

  /**
   * Once unbound, the holder's views are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.textView2 = null;
    target.textView1 = null;
    target.imageView2 = null;
    target.actionName = null;
    target.bar = null;
    target.topLineTv = null;
    target.bar2 = null;
    target.bottomLineTv = null;
  }
}
