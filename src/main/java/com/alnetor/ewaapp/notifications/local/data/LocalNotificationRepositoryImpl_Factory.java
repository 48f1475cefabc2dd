/*
 * Supplies LocalNotificationRepositoryImpl objects built from the API service, the preferences
 * manager and a Gson instance, each taken from its own provider. get() resolves the providers in
 * constructor order on every call and returns a new repository. newInstance builds the same object
 * from values already in hand.
 */
package com.alnetor.ewaapp.notifications.local.data;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.network.ApiService;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationRepositoryImpl_Factory implements
    Factory<LocalNotificationRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Gson> gsonProvider;

  public LocalNotificationRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalNotificationRepositoryImpl get() {
    // Providers are called in argument order: API service, preferences manager, then Gson. If one
    // throws, the later ones are not called and no repository is built.
    return new LocalNotificationRepositoryImpl(apiServiceProvider.get(), preferencesManagerProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the three providers; the dependencies are not resolved here.
   */
  public static LocalNotificationRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Gson> gsonProvider) {
    return new LocalNotificationRepositoryImpl_Factory(apiServiceProvider, preferencesManagerProvider, gsonProvider);
  }

  public static LocalNotificationRepositoryImpl newInstance(ApiService apiService,
      PreferencesManager preferencesManager, Gson gson) {
    return new LocalNotificationRepositoryImpl(apiService, preferencesManager, gson);
  }
}
