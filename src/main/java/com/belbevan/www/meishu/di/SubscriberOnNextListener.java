/*
 * Callbacks for delivered values, an error with an integer code, and completion.
 */
package com.belbevan.www.meishu.di;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(Throwable e, int code);

    void onCompleted();

}
