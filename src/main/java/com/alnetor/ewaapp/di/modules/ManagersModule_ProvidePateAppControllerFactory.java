/*
 * Supplies a RateAppController from ManagersModule.providePateAppController to Dagger. The factory
 * holds the module and providers for a UserInteractor and a PreferencesManager. get resolves both
 * and hands them to the static method, which delegates to the module and turns a null result into
 * an exception.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvidePateAppControllerFactory implements Factory<RateAppController> {
  private final ManagersModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ManagersModule_ProvidePateAppControllerFactory(ManagersModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public RateAppController get() {
    // Both providers are queried on every call, the user interactor first; nothing is cached here.
    return providePateAppController(module, userInteractorProvider.get(), preferencesManagerProvider.get());
  }

  public static ManagersModule_ProvidePateAppControllerFactory create(ManagersModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ManagersModule_ProvidePateAppControllerFactory(module, userInteractorProvider, preferencesManagerProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies; it skips the providers but
   * keeps the same null check.
   */
  public static RateAppController providePateAppController(ManagersModule instance,
      UserInteractor userInteractor, PreferencesManager preferencesManager) {
    return Preconditions.checkNotNull(instance.providePateAppController(userInteractor, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
