/*
 * Fills a TFragment's injected fields. The provider pair and the RxFragment supertype injector are
 * stored at construction, by the constructor or by create, and are used only inside injectMembers.
 * Each injectMembers call runs the supertype injector first. It then asks each provider once and
 * assigns the results to the fragment's public toastHelper and apiService fields.
 */
package com.belbevan.www.meishu.base;

import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TFragment_MembersInjector implements MembersInjector<TFragment> {
  private final MembersInjector<RxFragment> supertypeInjector;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  public TFragment_MembersInjector(
      MembersInjector<RxFragment> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.toastHelperProvider = toastHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(TFragment instance) {
    // A null fragment is rejected before any provider is consulted, so no values are requested for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited RxFragment members are injected before this class's two fields.
    supertypeInjector.injectMembers(instance);
    instance.toastHelper = toastHelperProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<TFragment> create(
      MembersInjector<RxFragment> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    return new TFragment_MembersInjector(supertypeInjector, toastHelperProvider, apiServiceProvider);
  }
}
