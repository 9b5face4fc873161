package com.belbevan.www.meishu.app.data.api.model.event;

/**
 * state 1 = logged in, 2 = logged out.
 */
public class LoginStateChange {

    private int state;

    public LoginStateChange(int state) {
        this.state = state;
    }
}
