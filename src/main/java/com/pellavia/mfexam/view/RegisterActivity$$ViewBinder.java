/*
 * Connects RegisterActivity's three text fields and its title and right views to the layout, and
 * routes the back, get-code and register buttons to the activity's onClick through debouncing
 * listeners. All lookups are required, so a layout lacking any of these ids makes bind fail.
 * unbind clears the five fields but leaves the listeners on the views.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found by id and cast to its declared EditText or TextView type; a layout view
    // of another type fails the cast here.
    view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'phone_bind_edit'");
    target.phone_bind_edit = finder.castView(view, R.id.phone_bind_edit, "field 'phone_bind_edit'");
    view = finder.findRequiredView(source, R.id.edit_passworld_edit, "field 'edit_passworld_edit'");
    target.edit_passworld_edit = finder.castView(view, R.id.edit_passworld_edit, "field 'edit_passworld_edit'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.message_verificationcode_edit, "field 'message_verificationcode_edit'");
    target.message_verificationcode_edit = finder.castView(view, R.id.message_verificationcode_edit, "field 'message_verificationcode_edit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The three buttons are bound for clicks only; the activity holds no field for them.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Debouncing keeps a rapid double tap from asking the presenter for a verification code twice.
    view = finder.findRequiredView(source, R.id.get_verificationcode_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.determine_register_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.phone_bind_edit = null;
    target.edit_passworld_edit = null;
    target.right = null;
    target.message_verificationcode_edit = null;
    target.title = null;
  }
}
