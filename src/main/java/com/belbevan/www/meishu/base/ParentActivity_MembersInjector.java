/*
 * Fills the injectable fields of a ParentActivity. The constructor and the static create factory
 * only store three collaborators: the supertype injector, a ToastHelper provider and an ApiService
 * provider. No provider is asked for a value until injectMembers runs. Each injectMembers call
 * first lets the RxAppCompatActivity injector fill inherited fields, then calls get on the
 * providers and writes the results into the activity's own fields.
 */
package com.belbevan.www.meishu.base;

import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentActivity_MembersInjector implements MembersInjector<ParentActivity> {
  private final MembersInjector<RxAppCompatActivity> supertypeInjector;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<ApiService> apiServiceAndUserServiceProvider;

  public ParentActivity_MembersInjector(
      MembersInjector<RxAppCompatActivity> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceAndUserServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.toastHelperProvider = toastHelperProvider;
    this.apiServiceAndUserServiceProvider = apiServiceAndUserServiceProvider;
  }

  @Override
  public void injectMembers(ParentActivity instance) {
    // A null target fails at once with a NullPointerException, before any injector or provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the fields assigned below are set on top of whatever
    // the supertype injector already did.
    supertypeInjector.injectMembers(instance);
    instance.toastHelper = toastHelperProvider.get();
    // apiService and userService both come from the same provider through two separate get calls.
    // Whether they end up as one object depends on how that provider is scoped.
    instance.apiService = apiServiceAndUserServiceProvider.get();
    instance.userService = apiServiceAndUserServiceProvider.get();
  }

  public static MembersInjector<ParentActivity> create(
      MembersInjector<RxAppCompatActivity> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceAndUserServiceProvider) {
    return new ParentActivity_MembersInjector(
        supertypeInjector, toastHelperProvider, apiServiceAndUserServiceProvider);
  }
}
