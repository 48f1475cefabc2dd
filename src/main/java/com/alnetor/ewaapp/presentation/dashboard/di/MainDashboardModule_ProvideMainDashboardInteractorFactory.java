/*
 * Supplies MainDashboardInteractor instances to Dagger by asking the module's provider method,
 * passing it a UserInteractor and a UserRepository taken from their providers. Each get() resolves
 * both providers afresh and hands off to the static helper, which rejects a null result from the
 * module.
 */
package com.alnetor.ewaapp.presentation.dashboard.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDashboardModule_ProvideMainDashboardInteractorFactory implements Factory<MainDashboardInteractor> {
  /**
   * The module instance whose provideMainDashboardInteractor method actually builds the
   * interactor; this factory only gathers its arguments.
   */
  private final MainDashboardModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MainDashboardModule_ProvideMainDashboardInteractorFactory(
      MainDashboardModule module, Provider<UserInteractor> userInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainDashboardInteractor get() {
    // Nothing is cached here, so whether callers share one interactor depends on the module and
    // the providers, not on this factory.
    return provideMainDashboardInteractor(module, userInteractorProvider.get(), userRepositoryProvider.get());
  }

  public static MainDashboardModule_ProvideMainDashboardInteractorFactory create(
      MainDashboardModule module, Provider<UserInteractor> userInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainDashboardModule_ProvideMainDashboardInteractorFactory(module, userInteractorProvider, userRepositoryProvider);
  }

  public static MainDashboardInteractor provideMainDashboardInteractor(MainDashboardModule instance,
      UserInteractor userInteractor, UserRepository userRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so no caller ever receives a null interactor.
    return Preconditions.checkNotNull(instance.provideMainDashboardInteractor(userInteractor, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
