/*
 * Binds the activity's title, right and recyclerview fields to views found in the source, and
 * routes back_img clicks through a debouncing listener to the activity's onClick. unbind clears
 * only the three stored fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.www.mfst.jijin.R;

public class StudyLodingActivity$$ViewBinder<T extends com.pellavia.mfexam.view.StudyLodingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field that required views are bound to, so a failed
        // lookup reports which binding was missing.
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, com.pellavia.www.mfst.jijin.R.id.recyclerview, "field 'recyclerview'");
        // back_img is looked up only to attach the listener and is never stored, which is why
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, com.pellavia.www.mfst.jijin.R.id.back_img, "method 'onClick'");
        // The debouncing wrapper drops rapid repeat taps, so one burst of clicks triggers
        // target.onClick once.
        view
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {

        target.right = null;
        target.title = null;
        target.recyclerview = null;
    }

}
