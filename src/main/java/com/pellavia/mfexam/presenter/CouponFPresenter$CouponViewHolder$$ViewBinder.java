package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

/**
 * Binds the five views of CouponViewHolder by id; each findRequiredView fails if its id is missing
 * from the item layout.
 */
public class CouponFPresenter$CouponViewHolder$$ViewBinder<T extends CouponFPresenter.CouponViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.youname, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.youname, "field 'text'");
    view = (View) finder.findRequiredView(source, R.id.date1, "field 'text3'");
    target.text3 = (TextView) finder.castView(view, R.id.date1, "field 'text3'");
    view = (View) finder.findRequiredView(source, R.id.date2, "field 'text4'");
    target.text4 = (TextView) finder.castView(view, R.id.date2, "field 'text4'");
    view = (View) finder.findRequiredView(source, R.id.youhui, "field 'text2'");
    target.text2 = (TextView) finder.castView(view, R.id.youhui, "field 'text2'");
    view = (View) finder.findRequiredView(source, R.id.beijing, "field 'beijing'");
    target.beijing = (LinearLayout) finder.castView(view, R.id.beijing, "field 'beijing'");
  }

  /**
   * Clears the view references so the holder no longer keeps the views.
   */
  @Override public void unbind(T target) {
    target.text = null;
    target.text3 = null;
    target.text4 = null;
    target.text2 = null;
    target.beijing = null;
  }
}
