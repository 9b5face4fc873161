/*
 * Event carrying a single boolean network state, fixed when constructed.
 */
package com.belbevan.www.meishu.app.data.api.model.event;

public class NotifyNetStateChange {

    private boolean state;

    public NotifyNetStateChange(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
