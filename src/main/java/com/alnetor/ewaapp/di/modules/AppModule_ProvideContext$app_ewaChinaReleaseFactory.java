/*
 * Supplies a Context from AppModule: get() forwards the stored module to the static method, which
 * calls the module and turns a null result into a NullPointerException. No value is kept here, so
 * every get() reaches the module afresh.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContext$app_ewaChinaReleaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContext$app_ewaChinaReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$app_ewaChinaRelease(module);
  }

  public static AppModule_ProvideContext$app_ewaChinaReleaseFactory create(AppModule module) {
    return new AppModule_ProvideContext$app_ewaChinaReleaseFactory(module);
  }

  /**
   * Static so other code can obtain the Context from a module instance without building this
   * factory.
   */
  public static Context provideContext$app_ewaChinaRelease(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
