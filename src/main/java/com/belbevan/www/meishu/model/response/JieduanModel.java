/*
 * Holds one stage as an id and a stageName, with toString as its only logic.
 */
package com.belbevan.www.meishu.model.response;

public class JieduanModel {

    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int id;
    private String stageName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * The picker wheel shows toString().
     */
    @Override
    public String toString() {
        return stageName;
    }
}
