/*
 * Looks up the holder's three views by id in the given source view, casts each to its field's type
 * and assigns it; unbind clears the same three fields so the holder stops referencing those views.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

public class PersonalCenterPresenter$PersonalCenterViewHolder$$ViewBinder<T extends PersonalCenterPresenter.PersonalCenterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted field name
        // is used in that error.
        view = finder.findRequiredView(source, R.id.item, "field 'item'");
        target.item = finder.castView(view, R.id.item, "field 'item'");
        view = finder.findRequiredView(source, R.id.item_tv, "field 'text'");
        target.text = finder.castView(view, R.id.item_tv, "field 'text'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'icon'");
        target.icon = finder.castView(view, R.id.imageView, "field 'icon'");
    }

    @Override public void unbind(T target) {
        target.item = null;
        target.text = null;
        target.icon = null;
    }
}
