/*
 * Supplies an OkHttpClient through Dagger's Factory interface. Each get() asks its three providers
 * for a Context, a version name and a version code, hands them to
 * NetworkModule.provideOkHttpClient, and returns the result unchanged. Nothing is cached here, so
 * every call goes through the module again. create() is a static shortcut for the constructor.
 */
package com.belbevan.www.meishu.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<Integer> versionCodeProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided =
        module.provideOkHttpClient(
            contextProvider.get(), versionNameProvider.get(), versionCodeProvider.get().intValue());
    // A null client is refused here, so injection fails where the client is provided rather than
    // later at first use.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module, contextProvider, versionNameProvider, versionCodeProvider);
  }
}
