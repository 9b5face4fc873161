package com.belbevan.www.meishu.di;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: retries up to maxRetries times, retryDelayMillis apart, then passes the error on.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts errors for the whole life of this instance and is never reset. Subscriptions that
     * share one instance also share one retry budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> attempts) {
        // With maxRetries 2, the first and second errors each wait and resubscribe. The third
        // error raises retryCount to 3 and is passed downstream.
        return attempts.flatMap(throwable -> ++retryCount <= maxRetries
                ? Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
                : Observable.<Long>error(throwable));
    }
}
