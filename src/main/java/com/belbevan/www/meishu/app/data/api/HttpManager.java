/*
 * Gives code that cannot take ApiService by injection a way to reach it: each getDataApi call
 * looks it up through BaseApplication's component, and HttpManager itself is one eagerly created
 * instance.
 */
package com.belbevan.www.meishu.app.data.api;

import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.base.BaseApplication;
import com.blankj.utilcode.util.Utils;

/**
 * 给没有注入的地方（如UserManager）用的ApiService，与注入的是同一个
 */
public class HttpManager {

    private static final HttpManager instance = new HttpManager();

    public static HttpManager getInstance() {
        return instance;
    }

    public ApiService getDataApi() {
        return BaseApplication.from(Utils.getApp()).getComponent().apiService();
    }
}
