/*
 * Butter Knife binder for RankingActivity. bind casts eight required views, among them the ranking
 * list, the loading layout, the title bar texts and the user's own rank row, into the activity's
 * fields. It routes clicks on back_img to the activity's onClick. unbind nulls all eight fields,
 * while the back listener stays on its view.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.www.mfst.jijin.R;

public class RankingActivity$$ViewBinder<T extends RankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // Several field names differ from their ids, such as paiming for paiming_tv and myItem for
    // rank_item_ll, so renaming a field or an id must update both this binder and the @Bind
    // annotations.
    view = finder.findRequiredView(source, R.id.paiming_tv, "field 'paiming'");
    target.paiming = finder.castView(view, R.id.paiming_tv, "field 'paiming'");
    view = finder.findRequiredView(source, R.id.rank_loading, "field 'rank_loading'");
    target.rank_loading = finder.castView(view, R.id.rank_loading, "field 'rank_loading'");
    view = finder.findRequiredView(source, R.id.mingzi_tv, "field 'mingzi'");
    target.mingzi = finder.castView(view, R.id.mingzi_tv, "field 'mingzi'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.touxiang_img, "field 'touxiang'");
    target.touxiang = finder.castView(view, R.id.touxiang_img, "field 'touxiang'");
    view = finder.findRequiredView(source, R.id.rank_item_ll, "field 'myItem'");
    target.myItem = finder.castView(view, R.id.rank_item_ll, "field 'myItem'");
    // back_img is only looked up to attach the listener and is not kept on the target.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.paiming = null;
    target.rank_loading = null;
    target.mingzi = null;
    target.right = null;
    target.title = null;
    target.touxiang = null;
    target.myItem = null;
  }
}
