/*
 * Connects the three views of a ranking row to a RankingViewHolder. bind looks up each required
 * view by id in the source and casts it into the matching holder field. unbind sets the same three
 * fields back to null.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellavia.www.mfst.jijin.R;

public class RankingPresenter$RankingViewHolder$$ViewBinder<T extends RankingPresenter.RankingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the report raised when a required view cannot be
    // found in source.
    view = finder.findRequiredView(source, R.id.touxiang_img, "field 'touxiang'");
    target.touxiang = finder.castView(view, R.id.touxiang_img, "field 'touxiang'");
    view = finder.findRequiredView(source, R.id.paiming_tv, "field 'paiming_tv'");
    target.paiming_tv = finder.castView(view, R.id.paiming_tv, "field 'paiming_tv'");
    view = finder.findRequiredView(source, R.id.mingzi_tv, "field 'mingzi_tv'");
    target.mingzi_tv = finder.castView(view, R.id.mingzi_tv, "field 'mingzi_tv'");
  }

  /**
   * Drops the references set in bind so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.touxiang = null;
    target.paiming_tv = null;
    target.mingzi_tv = null;
  }
}
