/*
 * Supplies a UserStatisticsInteractor to Dagger by asking a UserStatisticsModule to build one from
 * a UserRepository. On every call, get() takes a repository from its provider and passes it to the
 * static provide method, which delegates to the module and rejects a null result.
 */
package com.alnetor.ewaapp.presentation.statistic.di;

import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserStatisticsModule_ProvideUserStatisticsInteractorFactory implements Factory<UserStatisticsInteractor> {
  private final UserStatisticsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserStatisticsModule_ProvideUserStatisticsInteractorFactory(UserStatisticsModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserStatisticsInteractor get() {
    // The repository is resolved on each call, so whether the same UserRepository is reused
    // depends on how that provider is scoped.
    return provideUserStatisticsInteractor(module, userRepositoryProvider.get());
  }

  public static UserStatisticsModule_ProvideUserStatisticsInteractorFactory create(
      UserStatisticsModule module, Provider<UserRepository> userRepositoryProvider) {
    return new UserStatisticsModule_ProvideUserStatisticsInteractorFactory(module, userRepositoryProvider);
  }

  public static UserStatisticsInteractor provideUserStatisticsInteractor(UserStatisticsModule instance,
      UserRepository userRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNull(instance.provideUserStatisticsInteractor(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
