// Stand-in for the com.gutils library: subscribes an Observable on io and observes on the main thread.
package com.gutils.retrofit2;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GSubscribeManager {

    /**
     * Runs the observable on io and delivers to the observer on the main thread. A reply envelope
     * whose code is not 0 goes to onError, with its msg as the exception's message; other values
     * pass through to onNext.
     */
    public static <T> Subscription CustomSendSubScribe(Observable<T> observable, Observer<T> observer) {
        return observable
                .map(new Func1<T, T>() {
                    @Override
                    public T call(T value) {
                        if (value instanceof WrapperRspEntity && ((WrapperRspEntity<?>) value).getCode() != 0) {
                            throw new RuntimeException(((WrapperRspEntity<?>) value).getMsg());
                        }
                        return value;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
