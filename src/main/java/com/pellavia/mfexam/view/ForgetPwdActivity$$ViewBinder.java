/*
 * Binds ForgetPwdActivity's title, right text and the phone, verification-code and new-password
 * inputs to their views by id. The back image, confirm button and get-code button all route to one
 * onClick. Each uses a debouncing listener, which ignores taps arriving too soon after the
 * previous one, so a double tap on get-code produces one call.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // The id is spelled "passworld" while the field is editNewPasswordEdit; the id must match the
    // layout exactly as spelled here.
    view = finder.findRequiredView(source, R.id.edit_new_passworld_edit, "field 'editNewPasswordEdit'");
    target.editNewPasswordEdit = finder.castView(view, R.id.edit_new_passworld_edit, "field 'editNewPasswordEdit'");
    view = finder.findRequiredView(source, R.id.message_verificationcode_edit, "field 'messageVerificationcodeEdit'");
    target.messageVerificationcodeEdit = finder.castView(view, R.id.message_verificationcode_edit, "field 'messageVerificationcodeEdit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The phone input is bound from phone_bind_edit, not from an id named after the field.
    view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_bind_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.queren_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_verificationcode_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the five field references assigned in bind.
   */
  @Override
  public void unbind(T target) {
    target.right = null;
    target.editNewPasswordEdit = null;
    target.messageVerificationcodeEdit = null;
    target.title = null;
    target.phoneEdit = null;
  }
}
