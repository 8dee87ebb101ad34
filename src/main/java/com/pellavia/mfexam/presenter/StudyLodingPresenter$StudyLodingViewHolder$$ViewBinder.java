/*
 * Looks up five text views in a StudyLodingViewHolder's row and stores each in the matching field:
 * zhengque_tv, cuowu_tv, weiwanchen_tv, jindu_tv and biaoti_tv. setData later writes the suc
 * count, fail count, unfinished count, progress percentage and catname into them. unbind sets
 * every field back to null.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class StudyLodingPresenter$StudyLodingViewHolder$$ViewBinder<T extends StudyLodingPresenter.StudyLodingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.zhengque_tv, "field 'zhengque_tv'");
    target.zhengque_tv = finder.castView(view, R.id.zhengque_tv, "field 'zhengque_tv'");
    view = finder.findRequiredView(source, R.id.cuowu_tv, "field 'cuowu_tv'");
    target.cuowu_tv = finder.castView(view, R.id.cuowu_tv, "field 'cuowu_tv'");
    view = finder.findRequiredView(source, R.id.weiwanchen_tv, "field 'weiwanchen_tv'");
    target.weiwanchen_tv = finder.castView(view, R.id.weiwanchen_tv, "field 'weiwanchen_tv'");
    view = finder.findRequiredView(source, R.id.jindu_tv, "field 'jindu_tv'");
    target.jindu_tv = finder.castView(view, R.id.jindu_tv, "field 'jindu_tv'");
    view = finder.findRequiredView(source, R.id.biaoti_tv, "field 'biaoti_tv'");
    target.biaoti_tv = finder.castView(view, R.id.biaoti_tv, "field 'biaoti_tv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all five fields drops the holder's references to the row's views.
    target.zhengque_tv = null;
    target.cuowu_tv = null;
    target.weiwanchen_tv = null;
    target.jindu_tv = null;
    target.biaoti_tv = null;
  }
}
