/*
 * Binds LoginActivity's account and password inputs, avatar image and free-trial label from the
 * layout, and routes taps on nine views to target.onClick. Every listener is debounced and calls
 * the same handler, which switches on the view id. unbind drops the four field references but
 * leaves the listeners attached.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellavia.www.mfst.jijin.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so each id looked
    // up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.login_zhanghao_edt, "field 'accountEdt'");
    target.accountEdt = finder.castView(view, R.id.login_zhanghao_edt, "field 'accountEdt'");
    view = finder.findRequiredView(source, R.id.login_touxiang, "field 'headPortraitImg'");
    target.headPortraitImg = finder.castView(view, R.id.login_touxiang, "field 'headPortraitImg'");
    view = finder.findRequiredView(source, R.id.login_mima_edt, "field 'passWordEdt'");
    target.passWordEdt = finder.castView(view, R.id.login_mima_edt, "field 'passWordEdt'");
    // free_trial is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.free_trial, "field 'trialTv' and method 'onClick'");
    target.trialTv = finder.castView(view, R.id.free_trial, "field 'trialTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QQ, Weibo and WeChat buttons all reach the same handler, which starts third-party
    // authorization for the tapped platform.
    view = finder.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_weibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forgetpassworld, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.free_registration, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quick_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The main login button; the handler answers its tap by calling mPresenter.login().
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields; the nine click listeners stay on their views.
    target.accountEdt = null;
    target.headPortraitImg = null;
    target.passWordEdt = null;
    target.trialTv = null;
  }
}
