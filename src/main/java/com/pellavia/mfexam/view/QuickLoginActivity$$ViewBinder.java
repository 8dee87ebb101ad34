/*
 * Butter Knife binder for QuickLoginActivity. bind finds four required views (two edit fields and
 * two text views) and casts them into the activity's fields. It then attaches click listeners to
 * three more views, and every one of them forwards to the activity's single onClick, which
 * switches on the view id. unbind nulls only the four fields and leaves the listeners on their
 * views.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class QuickLoginActivity$$ViewBinder<T extends QuickLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verification_code_edit, "field 'verification_code_edit'");
    target.verification_code_edit = finder.castView(view, R.id.verification_code_edit, "field 'verification_code_edit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone_number_edit, "field 'phone_number_edit'");
    target.phone_number_edit = finder.castView(view, R.id.phone_number_edit, "field 'phone_number_edit'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // The clickable views are not stored on the target; the DebouncingOnClickListener drops clicks
    // arriving right after an accepted one, so a rapid double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.determine_btnn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.verification_code_edit = null;
    target.title = null;
    target.phone_number_edit = null;
    target.right = null;
  }
}
