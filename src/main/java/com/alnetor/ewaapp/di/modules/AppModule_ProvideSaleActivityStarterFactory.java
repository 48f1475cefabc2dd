/*
 * Supplies a SaleActivityStarter by passing a Context from its provider to the held AppModule's
 * provideSaleActivityStarter. Its output is one of the inputs that
 * AppModule_ProvideTestCounterFactory pulls through a Provider when it builds a SaleManager.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.sales.SaleActivityStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSaleActivityStarterFactory implements Factory<SaleActivityStarter> {
  private final AppModule module;

  /**
   * Read on each get(), so the Context is whatever the provider yields at the time of the request.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSaleActivityStarterFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaleActivityStarter get() {
    // Each call fetches the Context and calls the module again.
    return provideSaleActivityStarter(module, contextProvider.get());
  }

  public static AppModule_ProvideSaleActivityStarterFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSaleActivityStarterFactory(module, contextProvider);
  }

  public static SaleActivityStarter provideSaleActivityStarter(AppModule instance, Context context) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSaleActivityStarter(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
