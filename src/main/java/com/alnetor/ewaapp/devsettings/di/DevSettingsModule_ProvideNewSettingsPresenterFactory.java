/*
 * Supplies DevSettingsPresenter objects for Dagger by delegating to
 * DevSettingsModule.provideNewSettingsPresenter(). The module instance is fixed at construction,
 * while the interactor and the DbProviderFactory are fetched from their providers on every get()
 * and handed to the static helper, which also serves callers that already hold all three objects.
 */
package com.alnetor.ewaapp.devsettings.di;

import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.devsettings.domain.SettingsDevMenuInteractor;
import com.alnetor.ewaapp.devsettings.presentation.DevSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevSettingsModule_ProvideNewSettingsPresenterFactory implements Factory<DevSettingsPresenter> {
  private final DevSettingsModule module;

  private final Provider<SettingsDevMenuInteractor> settingsDevMenuInteractorProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  public DevSettingsModule_ProvideNewSettingsPresenterFactory(DevSettingsModule module,
      Provider<SettingsDevMenuInteractor> settingsDevMenuInteractorProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider) {
    this.module = module;
    this.settingsDevMenuInteractorProvider = settingsDevMenuInteractorProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
  }

  @Override
  public DevSettingsPresenter get() {
    // Java evaluates the arguments left to right, so the interactor is obtained before the
    // database factory on each call.
    return provideNewSettingsPresenter(module, settingsDevMenuInteractorProvider.get(), dbProviderFactoryProvider.get());
  }

  public static DevSettingsModule_ProvideNewSettingsPresenterFactory create(
      DevSettingsModule module,
      Provider<SettingsDevMenuInteractor> settingsDevMenuInteractorProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider) {
    return new DevSettingsModule_ProvideNewSettingsPresenterFactory(module, settingsDevMenuInteractorProvider, dbProviderFactoryProvider);
  }

  public static DevSettingsPresenter provideNewSettingsPresenter(DevSettingsModule instance,
      SettingsDevMenuInteractor settingsDevMenuInteractor, DbProviderFactory dbProviderFactory) {
    // A null result from the module is turned into a NullPointerException with this message, so
    // users of the presenter never receive null.
    return Preconditions.checkNotNull(instance.provideNewSettingsPresenter(settingsDevMenuInteractor, dbProviderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
