/*
 * Supplies an AppStateInteractor by calling provideAppStateInteractor on the AppModule given at
 * construction. It takes no other dependency, so get() is a single module call followed by the
 * null check.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppStateInteractorFactory implements Factory<AppStateInteractor> {
  private final AppModule module;

  public AppModule_ProvideAppStateInteractorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppStateInteractor get() {
    // Each call reaches the module again; any reuse of one interactor has to come from the module
    // or from the component's wrapping.
    return provideAppStateInteractor(module);
  }

  public static AppModule_ProvideAppStateInteractorFactory create(AppModule module) {
    return new AppModule_ProvideAppStateInteractorFactory(module);
  }

  public static AppStateInteractor provideAppStateInteractor(AppModule instance) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAppStateInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
