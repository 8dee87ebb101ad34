package com.pellavia.mfexam.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import butterknife.ButterKnife;

/**
 * Base screen: builds the window, binds the views, then lets the subclass create its presenter,
 * set up its views and load its data, in that order. Swiping right from the left edge closes the
 * screen unless setSwipeBackEnableFalse was called.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;

    private boolean swipeBackEnable = true;

    /**
     * Where the current swipe started, or -1 when it did not start at the left edge.
     */
    private float swipeStartX = -1;
    private float swipeStartY;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    /**
     * Window features and flags; runs before setContentView.
     */
    public void initWindows() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view exists, so this runs even
        // before super.onCreate.
        initWindows();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the inflated layout, and the presenter is created before initView and
        // initData, which may use mPresenter.
        ButterKnife.bind(this);
        initPresenter();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            // Ending the presenter cancels its pending requests, so no callback reaches this
            // destroyed screen.
            mPresenter.onDestroy();
        }
    }

    public Context getContext() {
        return this;
    }

    public void setSwipeBackEnableFalse() {
        swipeBackEnable = false;
    }

    /**
     * This skips any finish override in a subclass and closes the screen directly.
     */
    public void defultfinish() {
        super.finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            // The edge zone is 20dp, which is 40px at density 2. Only a touch starting inside it
            // can swipe back.
            float edge = 20 * getResources().getDisplayMetrics().density;
            int width = getResources().getDisplayMetrics().widthPixels;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    swipeStartX = ev.getX() <= edge ? ev.getX() : -1;
                    swipeStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float dx = ev.getX() - swipeStartX;
                    // The swipe must move right more than a third of the screen width (over 360px
                    // on a 1080px screen) and more sideways than vertically.
                    if (swipeStartX >= 0 && dx > width / 3 && dx > Math.abs(ev.getY() - swipeStartY)) {
                        swipeStartX = -1;
                        finish();
                        // The up event is consumed so the view under the finger does not also get
                        // a click.
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
