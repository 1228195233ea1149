package com.weldemex.taurus.net;

import android.util.Log;

import rx.Subscriber;

/**
 * A subscriber for one-answer requests: callers override onNext, and onError only where they
 * show the failure. Errors left unhandled are logged.
 */
public abstract class SingleObserver<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        // Nothing follows the answer.
    }

    /**
     * The default only logs. In Rx an error still ends the subscription, so nothing follows it.
     */
    @Override
    public void onError(Throwable e) {
        Log.w("SingleObserver", "request failed", e);
    }
}
