package com.pellavia.mfexam.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows one of its pages over the content it wraps: status 4 the loading page, 1 the empty page
 * (a tap asks the listener to reload), 0 the content.
 */
public class LoadingLayout extends FrameLayout {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View loadingPage;

    private TextView emptyPage;

    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout setLoadingPage(int layoutRes) {
        if (loadingPage != null) {
            removeView(loadingPage);
        }
        // The page is inflated with this view as parent only to get its layout params, then added
        // by hand. A later call removes the old page first, so pages never stack.
        loadingPage = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        loadingPage.setVisibility(GONE);
        addView(loadingPage);
        return this;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public void setStatus(int status) {
        // The empty page is built on first use and added last, so it sits above the content.
        if (status == 1 && emptyPage == null) {
            emptyPage = new TextView(getContext());
            emptyPage.setText("暂无数据，点击重新加载");
            emptyPage.setTextColor(Color.DKGRAY);
            emptyPage.setGravity(Gravity.CENTER);
            emptyPage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            addView(emptyPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Any child that is neither page counts as content, so status 0 shows them all. A status
        // other than 0, 1 or 4 hides every child.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show;
            if (child == loadingPage) {
                show = status == 4;
            } else if (child == emptyPage) {
                show = status == 1;
            } else {
                show = status == 0;
            }
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
