/*
 * Connects the order-confirmation layout to BuyBookActivity. bind finds eight TextViews by id in
 * source and casts each into the matching target field. Three clickable views, back_img, uhj_ll
 * and quedingzhifu_tv, each get their own debouncing listener. All three forward to the single
 * target.onClick, which tells them apart by view id. unbind sets the eight fields back to null.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class BuyBookActivity$$ViewBinder<T extends com.pellavia.mfexam.view.BuyBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.xuanzhe_img, "field 'xuanzhe_img'");
    target.xuanzhe_img = finder.castView(view, R.id.xuanzhe_img, "field 'xuanzhe_img'");
    view = finder.findRequiredView(source, R.id.shuoming_tv, "field 'shuoming_tv'");
    target.shuoming_tv = finder.castView(view, R.id.shuoming_tv, "field 'shuoming_tv'");
    view = finder.findRequiredView(source, R.id.timu_shu, "field 'timu_shu'");
    target.timu_shu = finder.castView(view, R.id.timu_shu, "field 'timu_shu'");
    view = finder.findRequiredView(source, R.id.money_num_tv2, "field 'money_num_tv2'");
    target.money_num_tv2 = finder.castView(view, R.id.money_num_tv2, "field 'money_num_tv2'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.money_num_tv1, "field 'money_num_tv1'");
    target.money_num_tv1 = finder.castView(view, R.id.money_num_tv1, "field 'money_num_tv1'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.youhuijuan_tv, "field 'youhuijuan_tv'");
    target.youhuijuan_tv = finder.castView(view, R.id.youhuijuan_tv, "field 'youhuijuan_tv'");
    // From here the local view variable is reused only to attach listeners; these views have no
    // fields on the target.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // uhj_ll leads to coupon selection in the activity's onClick.
    view = finder.findRequiredView(source, R.id.uhj_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // quedingzhifu_tv triggers the presenter's buy through the activity's onClick.
    view = finder.findRequiredView(source, R.id.quedingzhifu_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight stored fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.xuanzhe_img = null;
    target.shuoming_tv = null;
    target.timu_shu = null;
    target.money_num_tv2 = null;
    target.title = null;
    target.money_num_tv1 = null;
    target.right = null;
    target.youhuijuan_tv = null;
  }
}
