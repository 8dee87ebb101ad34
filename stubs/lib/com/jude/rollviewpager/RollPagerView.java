// Stand-in for com.jude:rollviewpager (not served by any registry): a ViewPager that turns its pages by itself, with a hint view over it.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RollPagerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HintView mHintView;
    private final int[] mHintPadding = new int[4];
    private int mDelay;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    private final DataSetObserver mCountObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showHint();
        }
    };

    /**
     * Only the RelativeLayout reads attrs in this stub, so the play delay and the hint view come
     * only from setPlayDelay and setHintView, and there is no auto-play and no hint until they are
     * called; the library reads its own rollviewpager XML attributes, such as the play delay,
     * here.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(position);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().unregisterDataSetObserver(mCountObserver);
        }
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mCountObserver);
        }
        showHint();
        schedule();
    }

    /** Shows this hint view over the pages; null removes it. */
    public void setHintView(HintView hintView) {
        if (mHintView != null) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        if (hintView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // This stub always places the hint at bottom centre, while the library lets a layout
            // attribute choose the hint's gravity.
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            addView((View) hintView, params);
            applyHintPadding();
            showHint();
        }
    }

    /** Padding in px around the hint view. */
    public void setHintPadding(int left, int top, int right, int bottom) {
        mHintPadding[0] = left;
        mHintPadding[1] = top;
        mHintPadding[2] = right;
        mHintPadding[3] = bottom;
        applyHintPadding();
    }

    /** Turns to the next page every delay ms (the last page is followed by the first). */
    public void setPlayDelay(int delay) {
        mDelay = delay;
        schedule();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private void applyHintPadding() {
        if (mHintView != null) {
            ((View) mHintView).setPadding(mHintPadding[0], mHintPadding[1], mHintPadding[2], mHintPadding[3]);
        }
    }

    private void showHint() {
        if (mHintView != null) {
            PagerAdapter adapter = mViewPager.getAdapter();
            mHintView.setCount(adapter == null ? 0 : adapter.getCount());
            mHintView.setCurrent(mViewPager.getCurrentItem());
        }
    }

    /** Restarts the wait for the next page. */
    private void schedule() {
        mHandler.removeCallbacks(mNextPage);
        if (mDelay > 0 && ViewCompat.isAttachedToWindow(this)) {
            mHandler.postDelayed(mNextPage, mDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A page the user is touching stays put for a full delay.
        schedule();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
