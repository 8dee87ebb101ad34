/*
 * Connects a CommodityViewHoder to its item layout through ButterKnife. bind looks up jifenname,
 * jifenbi and jifenimg in source and casts each one into the field of the same name. unbind sets
 * those three fields back to null.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellavia.www.mfst.jijin.R;

public class IntegralMallPresenter$CommodityViewHoder$$ViewBinder<T extends IntegralMallPresenter.CommodityViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView checks the view
    // against the field's type, so the layout ids and the holder fields must stay in step.
    view = finder.findRequiredView(source, R.id.jifenname, "field 'jifenname'");
    target.jifenname = finder.castView(view, R.id.jifenname, "field 'jifenname'");
    view = finder.findRequiredView(source, R.id.jifenbi, "field 'jifenbi'");
    target.jifenbi = finder.castView(view, R.id.jifenbi, "field 'jifenbi'");
    view = finder.findRequiredView(source, R.id.jifenimg, "field 'jifenimg'");
    target.jifenimg = finder.castView(view, R.id.jifenimg, "field 'jifenimg'");
  }

  @Override
  public void unbind(T target) {
    target.jifenname = null;
    target.jifenbi = null;
    target.jifenimg = null;
  }
}
