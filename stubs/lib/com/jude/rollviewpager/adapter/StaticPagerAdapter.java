// Stand-in for com.jude:rollviewpager (not served by any registry): a pager adapter that makes each page with getView, then calls onBind on it.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class StaticPagerAdapter extends DynamicPagerAdapter {

    public void onBind(View view, int position) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) super.instantiateItem(container, position);
        onBind(view, position);
        return view;
    }
}
