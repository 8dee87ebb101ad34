/*
 * Connects the four TextView fields of AccountDetailsPresenter's row holder to views in the
 * inflated row. bind looks each id up under source and casts it into the matching field, and
 * unbind clears the same four fields.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class AccountDetailsPresenter$AccountDetailsViewHolder$$ViewBinder<T extends AccountDetailsPresenter.AccountDetailsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
      target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
      target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.detailed_tv, "field 'detailedTv'");
      target.detailedTv = finder.castView(view, R.id.detailed_tv, "field 'detailedTv'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
      target.stateTv = finder.castView(view, R.id.state_tv, "field 'stateTv'");
  }

  @Override public void unbind(T target) {
      target.dateTv = null;
      target.moneyTv = null;
      target.detailedTv = null;
      target.stateTv = null;
  }
}
