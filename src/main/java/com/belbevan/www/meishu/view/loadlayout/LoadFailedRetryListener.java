/*
 * Single no-argument callback that implementers run after a load fails.
 */
package com.belbevan.www.meishu.view.loadlayout;

public interface LoadFailedRetryListener {
    void onLoadFailed();
}
