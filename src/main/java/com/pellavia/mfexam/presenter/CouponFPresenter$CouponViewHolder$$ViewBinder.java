/*
 * Binds the five views of a coupon row to the holder's fields by resource id, and clears them
 * again on unbind. bind must run before setData reads these fields, and unbind nulls each field
 * that bind set.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class CouponFPresenter$CouponViewHolder$$ViewBinder<T extends CouponFPresenter.CouponViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated row, and the quoted field name
    // is used in that failure message.
    view = finder.findRequiredView(source, R.id.youname, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.youname, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.date1, "field 'startDateTv'");
    target.startDateTv = finder.castView(view, R.id.date1, "field 'startDateTv'");
    view = finder.findRequiredView(source, R.id.date2, "field 'endDateTv'");
    target.endDateTv = finder.castView(view, R.id.date2, "field 'endDateTv'");
    view = finder.findRequiredView(source, R.id.youhui, "field 'discountTv'");
    target.discountTv = finder.castView(view, R.id.youhui, "field 'discountTv'");
    view = finder.findRequiredView(source, R.id.beijing, "field 'beijing'");
    target.beijing = finder.castView(view, R.id.beijing, "field 'beijing'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.startDateTv = null;
    target.endDateTv = null;
    target.discountTv = null;
    target.beijing = null;
  }
}
