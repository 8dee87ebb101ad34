/*
 * Binds the PayActivity views to its fields by resource id and sends clicks on four views to its
 * onClick(View). Seven fields are set, and unbind clears exactly those seven.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hxzf_ll, "field 'hxzf_ll'");
        target.hxzf_ll = finder.castView(view, R.id.hxzf_ll, "field 'hxzf_ll'");
        // Some field names differ from their ids. money_tv1 comes from money_num_tv1, money_tv2
        // from money_num_tv2, and xuanzhe_img1 from xuanzhe_img. Renaming either side needs the
        // other changed too.
        view = finder.findRequiredView(source, R.id.money_num_tv1, "field 'money_tv1'");
        target.money_tv1 = finder.castView(view, R.id.money_num_tv1, "field 'money_tv1'");
        view = finder.findRequiredView(source, R.id.xuanzhe_img2, "field 'xuanzhe_img2'");
        target.xuanzhe_img2 = finder.castView(view, R.id.xuanzhe_img2, "field 'xuanzhe_img2'");
        view = finder.findRequiredView(source, R.id.xuanzhe_img, "field 'xuanzhe_img1'");
        target.xuanzhe_img1 = finder.castView(view, R.id.xuanzhe_img, "field 'xuanzhe_img1'");
        view = finder.findRequiredView(source, R.id.money_num_tv2, "field 'money_tv2'");
        target.money_tv2 = finder.castView(view, R.id.money_num_tv2, "field 'money_tv2'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        // back_img, quedingzhifu_tv, zfb_ll and wx_ll get only debounced listeners and no field.
        // All four forward to the same onClick, which picks the action by the clicked view's id.
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.quedingzhifu_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zfb_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wx_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only references are cleared. The listeners set in bind, and the ones
        // PayActivity.initView puts on xuanzhe_img1 and xuanzhe_img2, stay on their views.
        target.hxzf_ll = null;
        target.money_tv1 = null;
        target.xuanzhe_img2 = null;
        target.xuanzhe_img1 = null;
        target.money_tv2 = null;
        target.title = null;
        target.right = null;
    }
}
