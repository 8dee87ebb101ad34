/*
 * Connects the account-details layout to AccountDetailsActivity. bind finds each required view by
 * id in source and casts it into the target's title, right and recyclerview fields. It also routes
 * back_img clicks through a debouncing listener to target.onClick. unbind sets those three fields
 * back to null.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.www.mfst.jijin.R;

public class AccountDetailsActivity$$ViewBinder<T extends com.pellavia.mfexam.view.AccountDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error that findRequiredView raises when the id
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // back_img is looked up only to attach the click handler and is never stored, which is why
    // unbind leaves it out.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.right = null;
    target.recyclerview = null;
  }
}
