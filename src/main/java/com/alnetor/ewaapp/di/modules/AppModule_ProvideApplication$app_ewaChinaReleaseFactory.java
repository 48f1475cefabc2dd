/*
 * Supplies the Application held by AppModule: get() passes the stored module to the static provide
 * method, which calls the module and rejects a null result. Nothing is kept between calls, so each
 * get() asks the module again.
 */
package com.alnetor.ewaapp.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplication$app_ewaChinaReleaseFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplication$app_ewaChinaReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication$app_ewaChinaRelease(module);
  }

  public static AppModule_ProvideApplication$app_ewaChinaReleaseFactory create(AppModule module) {
    return new AppModule_ProvideApplication$app_ewaChinaReleaseFactory(module);
  }

  public static Application provideApplication$app_ewaChinaRelease(AppModule instance) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideApplication$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
