package com.belbevan.www.meishu.utils;

public class WebViewLoadUtils {

    /**
     * Wraps an HTML fragment in a page that fits the screen width, images included.
     */
    public static String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:0 12px;word-wrap:break-word;}</style></head><body>"
                + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }
}
