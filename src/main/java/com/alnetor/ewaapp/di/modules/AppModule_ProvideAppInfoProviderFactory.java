/*
 * Supplies an AppInfoProvider by passing a Context from its provider to the AppModule instance
 * held by this factory. Unlike the ApiModule factories, the module is an object given at
 * construction rather than a shared INSTANCE, so create must receive the same AppModule the
 * component was built with.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppInfoProviderFactory implements Factory<AppInfoProvider> {
  /**
   * The module that provideAppInfoProvider is called on; it must be non-null or get() fails with a
   * NullPointerException.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppInfoProviderFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoProvider get() {
    // The Context is fetched on each call, so the module sees whatever the provider returns at
    // that moment.
    return provideAppInfoProvider(module, contextProvider.get());
  }

  public static AppModule_ProvideAppInfoProviderFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppInfoProviderFactory(module, contextProvider);
  }

  public static AppInfoProvider provideAppInfoProvider(AppModule instance, Context context) {
    // A null result is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAppInfoProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
