/*
 * Binds HtmlActivity's title, right text, container layout, WebView and progress bar to views by
 * id, and sends back-image clicks to onClick through a debouncing listener. The container is bound
 * as well as the WebView because onDestroy uses it to detach the WebView.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class HtmlActivity$$ViewBinder<T extends HtmlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.webContent, "field 'webContent'");
    target.webContent = finder.castView(view, R.id.webContent, "field 'webContent'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // The WebView is found under id_web and the progress bar under id_progress, not under ids
    // matching the field names.
    view = finder.findRequiredView(source, R.id.id_web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.id_web, "field 'mWeb'");
    view = finder.findRequiredView(source, R.id.id_progress, "field 'load'");
    target.load = finder.castView(view, R.id.id_progress, "field 'load'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.webContent = null;
    target.right = null;
    target.mWeb = null;
    target.load = null;
  }
}
