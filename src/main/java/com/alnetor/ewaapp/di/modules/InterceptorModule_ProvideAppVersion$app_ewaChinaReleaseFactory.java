/*
 * Supplies a String, returned by InterceptorModule.provideAppVersion$app_ewaChinaRelease, which
 * receives a Context taken from a Provider. get() resolves the Context on each call and passes it
 * to the static method, which calls the module and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorModule_ProvideAppVersion$app_ewaChinaReleaseFactory implements Factory<String> {
  private final InterceptorModule module;

  private final Provider<Context> contextProvider;

  public InterceptorModule_ProvideAppVersion$app_ewaChinaReleaseFactory(InterceptorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Every call resolves the Context again and recomputes the string through the module.
    return provideAppVersion$app_ewaChinaRelease(module, contextProvider.get());
  }

  public static InterceptorModule_ProvideAppVersion$app_ewaChinaReleaseFactory create(
      InterceptorModule module, Provider<Context> contextProvider) {
    return new InterceptorModule_ProvideAppVersion$app_ewaChinaReleaseFactory(module, contextProvider);
  }

  public static String provideAppVersion$app_ewaChinaRelease(InterceptorModule instance,
      Context context) {
    // A null result from the module throws a NullPointerException with this message, so a value of
    // this binding is never null.
    return Preconditions.checkNotNull(instance.provideAppVersion$app_ewaChinaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
