/*
 * Connects UpdataPhoneActivity2 to its layout. bind finds each required view, stores six of them
 * in activity fields, and gives textView2, back_img and next_tv debouncing listeners that all call
 * target.onClick. unbind nulls the six fields. The activity relies on bind having run before
 * initView reads title and right.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class UpdataPhoneActivity2$$ViewBinder<T extends UpdataPhoneActivity2> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // textView2 is both a stored field and clickable, so a single lookup serves the cast and
        // the listener.
        view = finder.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onClick'");
        target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
        target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The view with id phone_bind_edit goes into codeEdit. On this screen that box holds the
        // code the user types, not a phone number.
        view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'codeEdit'");
        target.codeEdit = finder.castView(view, R.id.phone_bind_edit, "field 'codeEdit'");
        view = finder.findRequiredView(source, R.id.textView22, "field 'textView22'");
        target.textView22 = finder.castView(view, R.id.textView22, "field 'textView22'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        // back_img and next_tv are bound for clicks only and are never stored.
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.next_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six stored fields are cleared. After this, the null checks in setMiao,
        // startJishi and stopJishi make those methods do nothing.
        target.textView2 = null;
        target.textView1 = null;
        target.title = null;
        target.codeEdit = null;
        target.textView22 = null;
        target.right = null;
    }
}
