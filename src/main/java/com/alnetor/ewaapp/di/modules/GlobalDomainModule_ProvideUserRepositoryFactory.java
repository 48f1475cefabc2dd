/*
 * Produces a UserRepository from four dependencies: ApiService, QdslHelper, PreferencesManager and
 * UserDao. Each comes from its own Provider and is passed to
 * GlobalDomainModule.provideUserRepository. The constructor and create() store the module and the
 * providers, get() resolves them, and the static method calls the module and rejects a null
 * result. The dependency order is the same in all four members, and since the four types differ, a
 * misplaced argument fails to compile.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.data.database.room.dao.UserDao;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final GlobalDomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * UserDao comes from the data.database.room package, while ApiService comes from
   * data.network.api. The repository is therefore given both a local data access object and the
   * network service.
   */
  private final Provider<UserDao> userDaoProvider;

  public GlobalDomainModule_ProvideUserRepositoryFactory(GlobalDomainModule module,
      Provider<ApiService> apiServiceProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepository get() {
    // The providers are resolved in the listed order: ApiService, QdslHelper, PreferencesManager,
    // then UserDao. If one throws, the later ones are not resolved and the module is not called.
    return provideUserRepository(module, apiServiceProvider.get(), qdslHelperProvider.get(), preferencesManagerProvider.get(), userDaoProvider.get());
  }

  public static GlobalDomainModule_ProvideUserRepositoryFactory create(GlobalDomainModule module,
      Provider<ApiService> apiServiceProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<UserDao> userDaoProvider) {
    return new GlobalDomainModule_ProvideUserRepositoryFactory(module, apiServiceProvider, qdslHelperProvider, preferencesManagerProvider, userDaoProvider);
  }

  public static UserRepository provideUserRepository(GlobalDomainModule instance,
      ApiService apiService, QdslHelper qdslHelper, PreferencesManager preferencesManager,
      UserDao userDao) {
    // Dagger's checkNotNull throws a NullPointerException with this message whenever the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideUserRepository(apiService, qdslHelper, preferencesManager, userDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
