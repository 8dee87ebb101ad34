/*
 * Connects TitleCatalogueF2ViewHolder's single TextView: bind finds the required number_tv view in
 * source and casts it into the holder's field, and unbind sets that field back to null.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class TitleCatalogueFAdapter$TitleCatalogueF2ViewHolder$$ViewBinder<T extends TitleCatalogueFAdapter.TitleCatalogueF2ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
    target.number_tv = finder.castView(view, R.id.number_tv, "field 'number_tv'");
  }

  @Override public void unbind(T target) {
    target.number_tv = null;
  }
}
