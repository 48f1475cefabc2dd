/*
 * Supplies an EwaWorkManagerFactory from a map that links each ListenableWorker subclass to a
 * provider of its ChildWorkerFactory. The module is reached through WorkManagerModule.INSTANCE, so
 * the factory holds only the map provider. Each get() resolves the map again, passes it to the
 * module, and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import androidx.work.ListenableWorker;

import com.alnetor.ewaapp.utils.workmanager.EwaWorkManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class WorkManagerModule_ProvideWorkManagerFactoryFactory implements Factory<EwaWorkManagerFactory> {
  /**
   * The map's values are providers, so resolving the map does not itself obtain any child worker
   * factory.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<EwaWorkManagerFactory.ChildWorkerFactory>>> workerFactoriesProvider;

  public WorkManagerModule_ProvideWorkManagerFactoryFactory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<EwaWorkManagerFactory.ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public EwaWorkManagerFactory get() {
    // The map is fetched afresh on each call, and nothing is cached between calls.
    return provideWorkManagerFactory(workerFactoriesProvider.get());
  }

  public static WorkManagerModule_ProvideWorkManagerFactoryFactory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<EwaWorkManagerFactory.ChildWorkerFactory>>> workerFactoriesProvider) {
    return new WorkManagerModule_ProvideWorkManagerFactoryFactory(workerFactoriesProvider);
  }

  public static EwaWorkManagerFactory provideWorkManagerFactory(
      Map<Class<? extends ListenableWorker>, Provider<EwaWorkManagerFactory.ChildWorkerFactory>> workerFactories) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(WorkManagerModule.INSTANCE.provideWorkManagerFactory(workerFactories), "Cannot return null from a non-@Nullable @Provides method");
  }
}
