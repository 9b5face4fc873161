package com.belbevan.www.meishu.app.data.api.model.event;

/**
 * Closes the page whose simple class name is pageClass.
 */
public class NotifyPageClose {

    private String pageClass;

    public NotifyPageClose(String pageClass) {
        this.pageClass = pageClass;
    }

    public String getPageClass() {
        return pageClass;
    }
}
