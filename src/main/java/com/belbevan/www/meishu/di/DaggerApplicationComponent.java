/*
 * Builds the object graph once, in initialize. Plain providers read the context and version values
 * from ApplicationModule, an OkHttpClient provider is built on those, and cached providers for
 * ApiService and ToastHelper feed the members injectors for ParentActivity and TFragment. The
 * inject calls fill the fields of an existing instance, and apiService returns the cached service.
 * Builder.build requires an ApplicationModule and default-constructs NetworkModule and
 * UtilsModule.
 */
package com.belbevan.www.meishu.di;

import android.content.Context;

import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.base.ParentActivity;
import com.belbevan.www.meishu.base.ParentActivity_MembersInjector;
import com.belbevan.www.meishu.base.TFragment;
import com.belbevan.www.meishu.base.TFragment_MembersInjector;
import com.belbevan.www.meishu.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Wires ApplicationComponent from the modules' factories and the members injectors. ToastHelper and
 * ApiService are application scoped, so each is made once.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Read by apiService and by both members injectors, so all of them share one service.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private MembersInjector<ParentActivity> parentActivityMembersInjector;

  private MembersInjector<TFragment> tFragmentMembersInjector;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Method references call the module on every get, so these values are not cached.
    Provider<Context> contextProvider = builder.applicationModule::provideContext;
    Provider<String> versionNameProvider = builder.applicationModule::provideVersionName;
    Provider<Integer> versionCodeProvider = builder.applicationModule::provideVersionCode;
    // Unscoped, but it is read only inside the ApiService lambda, which DoubleCheck runs once, so
    // one client is built per component, on the first ApiService request.
    Provider<OkHttpClient> provideOkHttpClientProvider =
        NetworkModule_ProvideOkHttpClientFactory.create(
            builder.networkModule, contextProvider, versionNameProvider, versionCodeProvider);
    // DoubleCheck locks around the first call, so concurrent first requests still share one
    // ApiService.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            (Provider<ApiService>)
                () ->
                    builder.networkModule.provideApiService(
                        provideOkHttpClientProvider.get(), contextProvider.get()));
    Provider<ToastHelper> provideToastHelperProvider =
        DoubleCheck.provider(
            UtilsModule_ProvideToastHelperFactory.create(builder.utilsModule, contextProvider));
    // The no-op lambda passed first performs no injection of its own.
    this.parentActivityMembersInjector =
        ParentActivity_MembersInjector.create(
            instance -> {}, provideToastHelperProvider, provideApiServiceProvider);
    this.tFragmentMembersInjector =
        TFragment_MembersInjector.create(
            instance -> {}, provideToastHelperProvider, provideApiServiceProvider);
  }

  @Override
  public void inject(ParentActivity activity) {
    parentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TFragment fragment) {
    tFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ApiService apiService() {
    return provideApiServiceProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private UtilsModule utilsModule;

    private Builder() {}

    public ApplicationComponent build() {
      // ApplicationModule needs an Application, so it cannot be defaulted, and build throws at
      // once without it.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // This builder has no setter for NetworkModule or UtilsModule, so these defaults are always
      // used.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
