/*
 * Connects RechargeActivity's fields and click handling to its inflated layout. bind looks up each
 * view by id and casts it into the matching field. For the six amount tiles and the back and next
 * views, it also attaches a listener that forwards the click to the activity's single onClick, and
 * unbind clears the fields again. Every lookup is a required one, so a layout missing any of these
 * ids makes bind fail instead of leaving a null field; the quoted strings name the field or method
 * for that error.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

/**
 * The type parameter lets the same binder serve RechargeActivity or any subclass, since bind only
 * touches members declared on RechargeActivity.
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.money_edit, "field 'money_number'");
    target.money_number = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.money_edit, "field 'money_number'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.money1, "field 'money1' and method 'onClick'");
    target.money1 = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.money1, "field 'money1'");
    // The debouncing listener drops further clicks that arrive in quick succession, so a fast
    // double tap on a tile reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.money6, "field 'money6' and method 'onClick'");
    target.money6 = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.money6, "field 'money6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.money3, "field 'money3' and method 'onClick'");
    target.money3 = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.money3, "field 'money3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.money2, "field 'money2' and method 'onClick'");
    target.money2 = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.money2, "field 'money2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.money4, "field 'money4' and method 'onClick'");
    target.money4 = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.money4, "field 'money4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.money5, "field 'money5' and method 'onClick'");
    target.money5 = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.money5, "field 'money5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // back_img and money_next_tv get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.back_img, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.money_next_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the fields; the click listeners stay attached to the views and keep their
   * reference to the target.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.right = null;
    target.money_number = null;
    target.money1 = null;
    target.money6 = null;
    target.money3 = null;
    target.money2 = null;
    target.money4 = null;
    target.money5 = null;
  }
}
