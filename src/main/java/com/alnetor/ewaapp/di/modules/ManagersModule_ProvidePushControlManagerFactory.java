/*
 * Supplies a NotificationControl from ManagersModule.providePushControlManager to Dagger. get
 * pulls an ApiService and then a SessionController from the stored providers. It passes them with
 * the module to the static method, which delegates and refuses a null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.notifications.remote.domain.NotificationControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvidePushControlManagerFactory implements Factory<NotificationControl> {
  private final ManagersModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public ManagersModule_ProvidePushControlManagerFactory(ManagersModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public NotificationControl get() {
    // Neither provider result is kept; a second get call resolves both again and asks the module
    // again.
    return providePushControlManager(module, apiServiceProvider.get(), sessionControllerProvider.get());
  }

  public static ManagersModule_ProvidePushControlManagerFactory create(ManagersModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new ManagersModule_ProvidePushControlManagerFactory(module, apiServiceProvider, sessionControllerProvider);
  }

  public static NotificationControl providePushControlManager(ManagersModule instance,
      ApiService apiService, SessionController sessionController) {
    // A null return from the module makes checkNotNull throw a NullPointerException carrying this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.providePushControlManager(apiService, sessionController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
