/*
 * Reply envelope with only a success flag and a message, no data payload.
 */
package com.belbevan.www.meishu.app.data.api.model;

public class ResultListModel {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
