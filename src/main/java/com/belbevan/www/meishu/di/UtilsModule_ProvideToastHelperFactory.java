/*
 * Dagger Factory that produces a ToastHelper by taking a Context from contextProvider and passing
 * it to UtilsModule.provideToastHelper. This class caches nothing, so each get() calls the module
 * again. create() is a static shortcut for the constructor.
 */
package com.belbevan.www.meishu.di;

import android.content.Context;

import com.belbevan.www.meishu.utils.ToastHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilsModule_ProvideToastHelperFactory implements Factory<ToastHelper> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideToastHelperFactory(
      UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastHelper get() {
    ToastHelper provided = module.provideToastHelper(contextProvider.get());
    // A null result is rejected so injection fails at provision time instead of later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ToastHelper> create(
      UtilsModule module, Provider<Context> contextProvider) {
    return new UtilsModule_ProvideToastHelperFactory(module, contextProvider);
  }
}
