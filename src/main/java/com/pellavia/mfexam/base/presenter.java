/*
 * Lifecycle calls for presenters, plus releasing an RxJava Subscription.
 */
package com.pellavia.mfexam.base;

import rx.Subscription;

public interface presenter {
    void onStart();
    void onDestroy();
    void unSubscribe(Subscription subscribe);
}
