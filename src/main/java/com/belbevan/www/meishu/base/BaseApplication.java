/*
 * Application that builds the dependency component and initialises shared libraries when the
 * process starts, then starts fetching the stage list.
 */
package com.belbevan.www.meishu.base;

import android.app.Application;
import android.content.Context;

import com.belbevan.www.meishu.app.GlobalConfig;
import com.belbevan.www.meishu.di.ApplicationComponent;
import com.belbevan.www.meishu.di.ApplicationModule;
import com.belbevan.www.meishu.di.DaggerApplicationComponent;
import com.belbevan.www.meishu.utils.PayUtils;
import com.belbevan.www.meishu.utils.oss.OssUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.hawk.Hawk;

public class BaseApplication extends Application {

    private ApplicationComponent component;

    public static BaseApplication from(Context context) {
        return (BaseApplication) context.getApplicationContext();
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built first because BaseApplication.from(context).getComponent() and the stage request
        // at the end both depend on it.
        component = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();
        // Hawk backs KV, and Utils.init makes Utils.getApp usable for GlobalConfig.getAddressList
        // and HttpManager.
        Hawk.init(this).build();
        Utils.init(this);
        OssUtils.init(this);
        PayUtils.getInstance().init(this);
        GlobalConfig.loadJieduanlConfig(component.apiService());
    }
}
