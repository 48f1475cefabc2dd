/*
 * Dagger factory for SalesTimerInteractor. It depends only on InteractorsModule, whose no-argument
 * method builds the instance.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.sales.domain.SalesTimerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorsModule_ProvidesSalesTimerInteractor$app_ewaChinaReleaseFactory implements Factory<SalesTimerInteractor> {
  private final InteractorsModule module;

  public InteractorsModule_ProvidesSalesTimerInteractor$app_ewaChinaReleaseFactory(
      InteractorsModule module) {
    this.module = module;
  }

  @Override
  public SalesTimerInteractor get() {
    // Calls the module on every get, so without outside caching each injection gets a new
    // interactor.
    return providesSalesTimerInteractor$app_ewaChinaRelease(module);
  }

  public static InteractorsModule_ProvidesSalesTimerInteractor$app_ewaChinaReleaseFactory create(
      InteractorsModule module) {
    return new InteractorsModule_ProvidesSalesTimerInteractor$app_ewaChinaReleaseFactory(module);
  }

  public static SalesTimerInteractor providesSalesTimerInteractor$app_ewaChinaRelease(
      InteractorsModule instance) {
    // A null interactor from the module fails here with a NullPointerException and this message,
    // not later at its first use.
    return Preconditions.checkNotNull(instance.providesSalesTimerInteractor$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
