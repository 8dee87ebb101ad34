/*
 * Binds the seven widget fields of a MockExaminationViewHolder to views looked up by resource id
 * in the given source, and unbind sets the same seven fields back to null. The holder's
 * constructor runs bind through ButterKnife, so every field is set before setData reads it.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

/**
 * Each field is filled in two steps: findRequiredView looks the view up, then castView casts it to
 * the field's declared type.
 */
public class MockExaminationPresenter$MockExaminationViewHolder$$ViewBinder<T extends MockExaminationPresenter.MockExaminationViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted text such as "field 'title'" only names the field in ButterKnife's error
        // message when a required view is missing, so it must match the holder's field name.
        View view;
        view = finder.findRequiredView(source, R.id.chongzuo_delete, "field 'chongzuo_delete'");
        target.chongzuo_delete = finder.castView(view, R.id.chongzuo_delete, "field 'chongzuo_delete'");
        view = finder.findRequiredView(source, R.id.shijuan_title, "field 'title'");
        target.title = finder.castView(view, R.id.shijuan_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.chongzuo_linear, "field 'chongzuo_linear'");
        target.chongzuo_linear = finder.castView(view, R.id.chongzuo_linear, "field 'chongzuo_linear'");
        view = finder.findRequiredView(source, R.id.chongzuo_date, "field 'chongzuo_date'");
        target.chongzuo_date = finder.castView(view, R.id.chongzuo_date, "field 'chongzuo_date'");
        view = finder.findRequiredView(source, R.id.chongzuo_look, "field 'chongzuo_look'");
        target.chongzuo_look = finder.castView(view, R.id.chongzuo_look, "field 'chongzuo_look'");
        view = finder.findRequiredView(source, R.id.zuoshijuan_img, "field 'zuoti'");
        target.zuoti = finder.castView(view, R.id.zuoshijuan_img, "field 'zuoti'");
        view = finder.findRequiredView(source, R.id.chongzuo_text, "field 'chongzuo_text'");
        target.chongzuo_text = finder.castView(view, R.id.chongzuo_text, "field 'chongzuo_text'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to the item layout, so the views are
        // no longer held through it after unbind.
        target.chongzuo_delete = null;
        target.title = null;
        target.chongzuo_linear = null;
        target.chongzuo_date = null;
        target.chongzuo_look = null;
        target.zuoti = null;
        target.chongzuo_text = null;
    }
}
