package com.pellavia.mfexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

/**
 * Binds the layout views into the holder's fields; findRequiredView fails if any id is missing
 * from the layout.
 */
public class ChapterExercisesOneViewHolder$$ViewBinder<T extends ChapterExercisesOneViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and then cast to the field's declared type, so a layout view of the wrong
   * type fails right here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tiao2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.tiao2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'bar2'");
    target.bar2 = finder.castView(view, R.id.progressBar2, "field 'bar2'");
    view = finder.findRequiredView(source, R.id.book_name_tv2, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.book_name_tv2, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'view1'");
    target.view1 = finder.castView(view, R.id.imageView1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'bar'");
    target.bar = finder.castView(view, R.id.progressBar1, "field 'bar'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'view'");
    target.view = finder.castView(view, R.id.textView1, "field 'view'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the detached layout alive.
   */
  @Override public void unbind(T target) {
    target.view2 = null;
    target.imageView2 = null;
    target.bar2 = null;
    target.groupName = null;
    target.view1 = null;
    target.textView2 = null;
    target.bar = null;
    target.view = null;
  }
}
