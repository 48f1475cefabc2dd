/*
 * Supplies a Retrofit Converter.Factory that NetModule creates with no inputs. get() passes the
 * stored module to the static method, which returns the module's result and throws a
 * NullPointerException with the fixed message if it is null. Nothing is cached between calls.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class NetModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory implements Factory<Converter.Factory> {
  private final NetModule module;

  public NetModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory2$app_ewaChinaRelease(module);
  }

  public static NetModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory create(NetModule module) {
    return new NetModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory(module);
  }

  /**
   * A null from the module throws here, before anything receives a missing converter.
   */
  public static Converter.Factory provideConverterFactory2$app_ewaChinaRelease(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideConverterFactory2$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
