/*
 * Produces a UserInteractor by passing a UserRepository and a PreferencesManager, both taken from
 * providers, to GlobalDomainModule.provideUserInteractor. The UserRepository type is the same one
 * that GlobalDomainModule_ProvideUserRepositoryFactory builds. get() resolves the providers and
 * delegates to the static method, which calls the module and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final GlobalDomainModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public GlobalDomainModule_ProvideUserInteractorFactory(GlobalDomainModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UserInteractor get() {
    // The repository provider is resolved before the preferences provider, following Java's
    // left-to-right argument order. Every call asks the module again.
    return provideUserInteractor(module, userRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static GlobalDomainModule_ProvideUserInteractorFactory create(GlobalDomainModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    // Only stores the module and the providers, so neither dependency is resolved when the factory
    // is created.
    return new GlobalDomainModule_ProvideUserInteractorFactory(module, userRepositoryProvider, preferencesManagerProvider);
  }

  public static UserInteractor provideUserInteractor(GlobalDomainModule instance,
      UserRepository userRepository, PreferencesManager preferencesManager) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.provideUserInteractor(userRepository, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
