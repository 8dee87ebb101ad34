/*
 * Connects SearchActivity to its layout. The title, right label, recycler view, loading layout and
 * search input are looked up as required views and cast into the activity's fields. The back and
 * search buttons get debouncing listeners that call the activity's onClick. unbind nulls the five
 * fields, while the listeners stay on the views.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.www.mfst.jijin.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Fields are cast to their declared types, so recyclerview must be an EasyRecyclerView and
    // search_load a LoadingLayout in the layout, or bind fails here.
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.search_load, "field 'search_load'");
    target.search_load = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.search_load, "field 'search_load'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.search_et_input, "field 'search_et_input'");
    target.search_et_input = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.search_et_input, "field 'search_et_input'");
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.back_img, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The search button has no field; debouncing keeps a quick double tap from starting two
    // searches.
    view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.search_btn_ss, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The null checks in the activity's showLoading and hideLoading cover calls that arrive after
   * this has cleared recyclerview.
   */
  @Override
  public void unbind(T target) {
    target.right = null;
    target.title = null;
    target.recyclerview = null;
    target.search_load = null;
    target.search_et_input = null;
  }
}
