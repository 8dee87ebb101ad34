/*
 * Looks up the NewMobilePhoneActivity views by resource id, stores five of them in the activity's
 * fields and sends clicks on three views to its onClick(View). Every lookup is required, so bind
 * only works on a hierarchy that has all of these ids. unbind clears the stored field references.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class NewMobilePhoneActivity$$ViewBinder<T extends NewMobilePhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // get_verificationcode_btn is looked up once and used twice: it is cast into its field and
        // given a click listener. The description string is what ButterKnife reports if the id is
        // not found in source.
        view = finder.findRequiredView(source, R.id.get_verificationcode_btn, "field 'get_verificationcode_btn' and method 'onClick'");
        target.get_verificationcode_btn = finder.castView(view, R.id.get_verificationcode_btn, "field 'get_verificationcode_btn'");
        // A DebouncingOnClickListener drops a second tap that arrives before it re-enables itself,
        // so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.verification_code_edit, "field 'verification_code_edit'");
        target.verification_code_edit = finder.castView(view, R.id.verification_code_edit, "field 'verification_code_edit'");
        view = finder.findRequiredView(source, R.id.phone_number_edit, "field 'phone_number_edit'");
        target.phone_number_edit = finder.castView(view, R.id.phone_number_edit, "field 'phone_number_edit'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        // back_img and determine_btn are not kept in fields. Only listeners are attached to them,
        // and onClick tells them apart by view id.
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.determine_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five field references are cleared; the click listeners set in bind stay on
        // their views.
        target.get_verificationcode_btn = null;
        target.title = null;
        target.verification_code_edit = null;
        target.phone_number_edit = null;
        target.right = null;
    }
}
