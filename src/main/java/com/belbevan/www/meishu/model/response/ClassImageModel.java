package com.belbevan.www.meishu.model.response;

/**
 * The example paintings of a class; tImgUrl holds comma-separated URLs.
 */
public class ClassImageModel {

    private String tImgUrl;

    public String getTImgUrl() {
        return tImgUrl;
    }

    public void setTImgUrl(String tImgUrl) {
        this.tImgUrl = tImgUrl;
    }
}
