/*
 * Event carrying one payment success flag, fixed when constructed and read through isSuccess.
 */
package com.belbevan.www.meishu.app.data.api.model.event;

public class NotifyWxPaySuccess {

    private boolean success;

    public NotifyWxPaySuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
