package com.belbevan.www.meishu.di;

/**
 * Result callbacks of a request: onData or onFail, then onComplete; or onError, then onComplete.
 */
public abstract class HttpListener<T> {

    public abstract void onData(T t);

    public void onFail(T t) {
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
