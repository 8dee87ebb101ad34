/*
 * Binds the OnlineTeachingActivity views to its fields by resource id and sends clicks on back_img
 * to its onClick(View). unbind clears the five field references.
 */
package com.pellavia.mfexam.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.www.mfst.jijin.R;

public class OnlineTeachingActivity$$ViewBinder<T extends OnlineTeachingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.charp_loading, "field 'charp_loading'");
        target.charp_loading = finder.castView(view, R.id.charp_loading, "field 'charp_loading'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        // The field idSwipeLy is filled from id_swipe_ly; the field name and the id differ, so
        // renaming one needs the other changed to match.
        view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
        target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // back_img gets only a debounced click listener and no field, so repeated taps before the
        // listener re-enables are ignored.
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
        // After these are cleared, view methods that touch the fields would fail unless they check
        // for null, as showLoading and hideLoading do for idSwipeLy.
        target.charp_loading = null;
        target.recyclerview = null;
        target.right = null;
        target.idSwipeLy = null;
        target.title = null;
    }
}
