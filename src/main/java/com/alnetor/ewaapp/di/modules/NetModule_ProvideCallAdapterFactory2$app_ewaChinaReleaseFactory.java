/*
 * Supplies a Retrofit CallAdapter.Factory that NetModule creates without inputs. get() forwards
 * the stored module to the static method, which calls the module and throws a NullPointerException
 * if the module returns null. The factory holds only the module, so each get() reaches the module
 * method again.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory
    implements Factory<CallAdapter.Factory> {
  private final NetModule module;

  public NetModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideCallAdapterFactory2$app_ewaChinaRelease(module);
  }

  public static NetModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory create(NetModule module) {
    return new NetModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory(module);
  }

  /**
   * Static so the call adapter factory can be obtained from a module instance without building
   * this class.
   */
  public static CallAdapter.Factory provideCallAdapterFactory2$app_ewaChinaRelease(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideCallAdapterFactory2$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
