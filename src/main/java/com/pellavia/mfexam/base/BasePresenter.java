/*
 * Collects each RxJava subscription a presenter starts into one CompositeSubscription, created on
 * first use. onDestroy unsubscribes them all, and BaseActivity and BaseFragment call it when they
 * end.
 */
package com.pellavia.mfexam.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and model and every request the presenter starts, so they end with the screen.
 */
public class BasePresenter<M extends BaseModel, V extends BaseView> implements presenter {

    protected V mRootView;

    protected M mModel;

    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * After onDestroy the composite is unsubscribed, so RxJava unsubscribes any subscription added
     * later at once.
     */
    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void unSubscribe(Subscription subscribe) {
        if (mCompositeSubscription != null && subscribe != null) {
            // Removing a request from a CompositeSubscription also unsubscribes it. A null
            // argument is ignored, and so is a call on a presenter that never subscribed.
            mCompositeSubscription.remove(subscribe);
        }
    }
}
