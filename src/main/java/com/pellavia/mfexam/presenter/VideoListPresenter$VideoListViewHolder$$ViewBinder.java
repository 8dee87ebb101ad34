/*
 * Connects the seven view fields of a video list row holder to the views with matching ids in the
 * row layout, and clears them again. bind looks each id up in the source, casts the view to the
 * field's type and stores it on the target. unbind sets the same seven fields back to null so the
 * holder no longer refers to the row's views.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;

import com.pellavia.www.mfst.jijin.R;

public class VideoListPresenter$VideoListViewHolder$$ViewBinder<T extends VideoListPresenter.VideoListViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted field text
        // names the field in that error; castView then fails on a type mismatch here rather than
        // at first use.
        view = finder.findRequiredView(source, R.id.chongzuo_look, "field 'chongzuo_look'");
        target.chongzuo_look = finder.castView(view, R.id.chongzuo_look, "field 'chongzuo_look'");
        view = finder.findRequiredView(source, R.id.chongzuo_delete, "field 'chongzuo_delete'");
        target.chongzuo_delete = finder.castView(view, R.id.chongzuo_delete, "field 'chongzuo_delete'");
        // Field names and ids differ here: zuoti is filled from zuoshijuan_img and title from
        // shijuan_title.
        view = finder.findRequiredView(source, R.id.zuoshijuan_img, "field 'zuoti'");
        target.zuoti = finder.castView(view, R.id.zuoshijuan_img, "field 'zuoti'");
        view = finder.findRequiredView(source, R.id.shijuan_title, "field 'title'");
        target.title = finder.castView(view, R.id.shijuan_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.chongzuo_linear, "field 'chongzuo_linear'");
        target.chongzuo_linear = finder.castView(view, R.id.chongzuo_linear, "field 'chongzuo_linear'");
        view = finder.findRequiredView(source, R.id.chongzuo_text, "field 'chongzuo_text'");
        target.chongzuo_text = finder.castView(view, R.id.chongzuo_text, "field 'chongzuo_text'");
        view = finder.findRequiredView(source, R.id.chongzuo_date, "field 'chongzuo_date'");
        target.chongzuo_date = finder.castView(view, R.id.chongzuo_date, "field 'chongzuo_date'");
    }

    /**
     * Must clear every field that bind sets, in any order, or the holder keeps a reference to the
     * old row view.
     */
    @Override
    public void unbind(T target) {
        target.chongzuo_look = null;
        target.chongzuo_delete = null;
        target.zuoti = null;
        target.title = null;
        target.chongzuo_linear = null;
        target.chongzuo_text = null;
        target.chongzuo_date = null;
    }
}
