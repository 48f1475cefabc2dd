/*
 * Supplies a Retrofit Converter.Factory by calling provideConverterFactory2$app_ewaChinaRelease on
 * the held DependenciesRetrofitModule. It needs nothing else, and the $app_ewaChinaRelease suffix
 * must match the module method's name exactly.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory implements Factory<Converter.Factory> {
  private final DependenciesRetrofitModule module;

  public DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory(
      DependenciesRetrofitModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    // Every call reaches the module again; no converter factory is kept in this class.
    return provideConverterFactory2$app_ewaChinaRelease(module);
  }

  public static DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory create(
      DependenciesRetrofitModule module) {
    return new DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory(module);
  }

  public static Converter.Factory provideConverterFactory2$app_ewaChinaRelease(
      DependenciesRetrofitModule instance) {
    // A null result is rejected with a NullPointerException carrying this message, so a null
    // converter factory is never returned.
    return Preconditions.checkNotNull(
        instance.provideConverterFactory2$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
