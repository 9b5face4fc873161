/*
 * Application-scoped Dagger component built from the application, network and utility modules,
 * exposing the ApiService and inheriting ViewInjector's methods.
 */
package com.belbevan.www.meishu.di;

import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.di.qualifier.ApplicationScope;

import dagger.Component;

@ApplicationScope
@Component(modules = {ApplicationModule.class, NetworkModule.class, UtilsModule.class})
public interface ApplicationComponent extends ViewInjector {

    ApiService apiService();
}
