/*
 * Connects the home screen's layout to MainActivity's fields and its click handler. bind looks up
 * each view by resource id, casts it to the field's declared type and stores it on the target. It
 * wires six views to the shared onClick method, one of which (home_lookall) gets a listener but no
 * field. unbind nulls the fourteen fields again. It should run only after the target's content
 * view is set, and unbind should run once the views are no longer needed, so stale views are not
 * reached through the activity.
 */
package com.pellavia.mfexam.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.pellavia.www.mfst.jijin.R;

/**
 * T is bounded to MainActivity, so the same binder also serves any subclass whose layout has these
 * ids.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup-then-cast pair fails at bind time if the id is missing, and the quoted
    // description names which field or method needed it. A view of the wrong type fails the same
    // way instead of surfacing later as a ClassCastException in activity code.
    view = finder.findRequiredView(source, R.id.book_recyclerview, "field 'bookRecyclerview'");
    target.bookRecyclerview = finder.castView(view, R.id.book_recyclerview, "field 'bookRecyclerview'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg_f' and method 'onClick'");
    target.backImg_f = finder.castView(view, R.id.back_img, "field 'backImg_f'");
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap on this view reaches
    // target.onClick once rather than launching two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.auto_linear, "field 'auto_linear'");
    target.auto_linear = finder.castView(view, R.id.auto_linear, "field 'auto_linear'");
    view = finder.findRequiredView(source, R.id.auto_text, "field 'auto_text'");
    target.auto_text = finder.castView(view, R.id.auto_text, "field 'auto_text'");
    view = finder.findRequiredView(source, R.id.backimg, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.backimg, "field 'backImg'");
    // The search box is bound as a plain TextView and used only as a click target that opens the
    // search screen, not as an input field.
    view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onClick'");
    target.search_edit = finder.castView(view, R.id.search_edit, "field 'search_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'menuRecyclerview'");
    target.menuRecyclerview = finder.castView(view, R.id.recyclerview, "field 'menuRecyclerview'");
    view = finder.findRequiredView(source, R.id.down, "field 'downImg' and method 'onClick'");
    target.downImg = finder.castView(view, R.id.down, "field 'downImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_Img' and method 'onClick'");
    target.right_Img = finder.castView(view, R.id.right_img, "field 'right_Img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.rightimg, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // home_lookall is looked up only to attach the click listener, so it has no field and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.home_lookall, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and keep a reference to
   * target until those views are released.
   */
  @Override
  public void unbind(T target) {
    target.bookRecyclerview = null;
    target.backImg_f = null;
    target.swipeLayout = null;
    target.auto_linear = null;
    target.auto_text = null;
    target.backImg = null;
    target.search_edit = null;
    target.menuRecyclerview = null;
    target.downImg = null;
    target.right_Img = null;
    target.mPager = null;
    target.rightImg = null;
    target.right = null;
    target.title = null;
  }
}
