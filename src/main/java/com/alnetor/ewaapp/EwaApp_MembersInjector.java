/*
 * Dagger MembersInjector that fills the injected fields of EwaApp. These are four Flipper plugins
 * (inspector, shared preferences, network and databases), the AppLifecycleObserver, the
 * EwaWorkManagerFactory, the RemoteConfigUseCase and the NotificationDao. Building the injector
 * only stores providers. injectMembers later calls get() once on each and writes the result
 * through the matching static inject method, which assigns the field directly. Each target field
 * must therefore be reachable from this package.
 */
package com.alnetor.ewaapp;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.utils.workmanager.EwaWorkManagerFactory;
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin;
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EwaApp_MembersInjector implements MembersInjector<EwaApp> {
  // Each field holds a Provider rather than its value, so nothing is created until injection.
  private final Provider<InspectorFlipperPlugin> inspectorPluginProvider;

  private final Provider<SharedPreferencesFlipperPlugin> sharedPreferencesPluginProvider;

  private final Provider<NetworkFlipperPlugin> networkPluginProvider;

  private final Provider<DatabasesFlipperPlugin> databasePluginProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<EwaWorkManagerFactory> workerFactoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  // All eight providers are stored without a null check, so a null provider fails only when
  // injectMembers calls get() on it.
  public EwaApp_MembersInjector(Provider<InspectorFlipperPlugin> inspectorPluginProvider,
      Provider<SharedPreferencesFlipperPlugin> sharedPreferencesPluginProvider,
      Provider<NetworkFlipperPlugin> networkPluginProvider,
      Provider<DatabasesFlipperPlugin> databasePluginProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<EwaWorkManagerFactory> workerFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    // Only references are stored; no provider is called here, so building the injector creates no
    // plugin, factory or DAO.
    this.inspectorPluginProvider = inspectorPluginProvider;
    this.sharedPreferencesPluginProvider = sharedPreferencesPluginProvider;
    this.networkPluginProvider = networkPluginProvider;
    this.databasePluginProvider = databasePluginProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  // Takes the same arguments in the same order as the constructor; each parameter has its own
  // type, so swapping two of them fails to compile.
  public static MembersInjector<EwaApp> create(Provider<InspectorFlipperPlugin> inspectorPluginProvider,
      Provider<SharedPreferencesFlipperPlugin> sharedPreferencesPluginProvider,
      Provider<NetworkFlipperPlugin> networkPluginProvider,
      Provider<DatabasesFlipperPlugin> databasePluginProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<EwaWorkManagerFactory> workerFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    // Returns a new injector on each call, sharing the given providers, so any scoping stays with
    // those providers.
    return new EwaApp_MembersInjector(inspectorPluginProvider, sharedPreferencesPluginProvider, networkPluginProvider, databasePluginProvider, appLifecycleObserverProvider, workerFactoryProvider, remoteConfigUseCaseProvider, notificationDaoProvider);
  }

  @Override
  public void injectMembers(EwaApp instance) {
    // Each get() runs just before its own assignment. If a provider throws, the fields before it
    // are already set and the ones after it stay unset.
    injectInspectorPlugin(instance, inspectorPluginProvider.get());
    injectSharedPreferencesPlugin(instance, sharedPreferencesPluginProvider.get());
    injectNetworkPlugin(instance, networkPluginProvider.get());
    injectDatabasePlugin(instance, databasePluginProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectNotificationDao(instance, notificationDaoProvider.get());
  }

  // Static like its siblings: each field can be set alone, given the target instance and the
  // value, without going through injectMembers.
  public static void injectInspectorPlugin(EwaApp instance, InspectorFlipperPlugin inspectorPlugin) {
    instance.inspectorPlugin = inspectorPlugin;
  }

  public static void injectSharedPreferencesPlugin(EwaApp instance, SharedPreferencesFlipperPlugin sharedPreferencesPlugin) {
    instance.sharedPreferencesPlugin = sharedPreferencesPlugin;
  }

  public static void injectNetworkPlugin(EwaApp instance, NetworkFlipperPlugin networkPlugin) {
    instance.networkPlugin = networkPlugin;
  }

  public static void injectDatabasePlugin(EwaApp instance, DatabasesFlipperPlugin databasePlugin) {
    instance.databasePlugin = databasePlugin;
  }

  public static void injectAppLifecycleObserver(EwaApp instance, AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectWorkerFactory(EwaApp instance, EwaWorkManagerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectRemoteConfigUseCase(EwaApp instance, RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectNotificationDao(EwaApp instance, NotificationDao notificationDao) {
    instance.notificationDao = notificationDao;
  }
}
