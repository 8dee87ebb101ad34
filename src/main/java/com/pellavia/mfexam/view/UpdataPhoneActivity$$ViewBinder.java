/*
 * Connects UpdataPhoneActivity to its layout. bind looks up each required view by id, casts it
 * into the matching activity field, and attaches debouncing click listeners that send taps on
 * back_img and next_tv to target.onClick. unbind clears the four stored fields. bind has to run
 * before the activity touches any of those fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class UpdataPhoneActivity$$ViewBinder<T extends UpdataPhoneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing and puts the description string in the
        // message, so the layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.phone_bind_edit, "field 'phone_bind_edit'");
        target.phone_bind_edit = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.phone_bind_edit, "field 'phone_bind_edit'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.textView1, "field 'textView1'");
        target.textView1 = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.textView1, "field 'textView1'");
        // back_img and next_tv get no field, only a listener. Both route into the single onClick,
        // which then tells them apart by view id.
        view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.back_img, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a fast double tap on next_tv reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.next_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored view fields are nulled; the listeners set in bind stay on their views.
        target.right = null;
        target.phone_bind_edit = null;
        target.title = null;
        target.textView1 = null;
    }
}
