/*
 * Dagger module that supplies the application as the @ForApplication Context, plus the app's
 * version name and code read through AppUtils, each under its qualifier.
 */
package com.belbevan.www.meishu.di;

import android.app.Application;
import android.content.Context;

import com.belbevan.www.meishu.di.qualifier.ClientVersionCode;
import com.belbevan.www.meishu.di.qualifier.ClientVersionName;
import com.belbevan.www.meishu.di.qualifier.ForApplication;
import com.blankj.utilcode.util.AppUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @ForApplication
    Context provideContext() {
        return application;
    }

    @Provides
    @ClientVersionName
    String provideVersionName() {
        // Unscoped, so each injection reads the name from AppUtils again.
        return AppUtils.getAppVersionName();
    }

    @Provides
    @ClientVersionCode
    Integer provideVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
