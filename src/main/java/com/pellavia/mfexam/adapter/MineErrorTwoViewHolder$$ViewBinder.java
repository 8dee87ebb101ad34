/*
 * Copies the row's views into the fields of a MineErrorTwoViewHolder and lets them go again. bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. unbind sets the same seven fields to null so the holder no longer holds the row's views.
 * The string passed with each lookup names the field in the error ButterKnife raises when that
 * view is missing.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class MineErrorTwoViewHolder$$ViewBinder<T extends MineErrorTwoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each id fills exactly one field: tiao2 fills bottomLineTv and tiao fills topLineTv.
        // These pairs must match the @Bind annotations on the holder.
        view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
        target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
        view = finder.findRequiredView(source, R.id.tiao2, "field 'bottomLineTv'");
        target.bottomLineTv = finder.castView(view, R.id.tiao2, "field 'bottomLineTv'");
        view = finder.findRequiredView(source, R.id.progressBar1, "field 'bar'");
        target.bar = finder.castView(view, R.id.progressBar1, "field 'bar'");
        view = finder.findRequiredView(source, R.id.book_name_tv2, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.book_name_tv2, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.textView1, "field 'totalTv'");
        target.totalTv = finder.castView(view, R.id.textView1, "field 'totalTv'");
        view = finder.findRequiredView(source, R.id.textView11, "field 'doneTv'");
        target.doneTv = finder.castView(view, R.id.textView11, "field 'doneTv'");
        view = finder.findRequiredView(source, R.id.tiao, "field 'topLineTv'");
        target.topLineTv = finder.castView(view, R.id.tiao, "field 'topLineTv'");
    }

    @Override
    public void unbind(T target) {
        target.imageView2 = null;
        target.bottomLineTv = null;
        target.bar = null;
        target.nameTv = null;
        target.totalTv = null;
        target.doneTv = null;
        target.topLineTv = null;
    }
}
