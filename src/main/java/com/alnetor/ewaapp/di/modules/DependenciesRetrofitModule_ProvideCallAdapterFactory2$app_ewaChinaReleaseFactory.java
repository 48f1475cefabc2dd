/*
 * Supplies a Retrofit CallAdapter.Factory by calling
 * provideCallAdapterFactory2$app_ewaChinaRelease on the held DependenciesRetrofitModule. It has no
 * dependencies of its own, and the $app_ewaChinaRelease suffix must match the module method's name
 * exactly.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory implements Factory<CallAdapter.Factory> {
  private final DependenciesRetrofitModule module;

  public DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory(
      DependenciesRetrofitModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    // Each call asks the module for an adapter factory again; this class does not reuse the one it
    // returned before.
    return provideCallAdapterFactory2$app_ewaChinaRelease(module);
  }

  public static DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory create(
      DependenciesRetrofitModule module) {
    return new DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory(module);
  }

  public static CallAdapter.Factory provideCallAdapterFactory2$app_ewaChinaRelease(
      DependenciesRetrofitModule instance) {
    // A null from the module throws a NullPointerException with this message, so a null adapter
    // factory is never returned.
    return Preconditions.checkNotNull(
        instance.provideCallAdapterFactory2$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
