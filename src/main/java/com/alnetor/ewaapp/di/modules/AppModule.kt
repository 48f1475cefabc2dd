/*
 * Binds the app-wide helpers that the rest of the graph injects, each scoped as a singleton so
 * every consumer in the component shares one instance. Most providers only need the application
 * Context. PreferencesManager and L10nResourcesProvider are built here and then fed into other
 * providers, so their single instances carry state such as stored preferences into
 * DeviceInfoProvider and ErrorHandler. The sales binding pulls KnockerInteractor and
 * UserInteractor from bindings outside this module.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.SaleActivityStarter
import com.alnetor.ewaapp.sales.SaleActivityStarterImpl
import com.alnetor.ewaapp.sales.SaleManager
import com.alnetor.ewaapp.sales.domain.KnockerInteractor
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import com.alnetor.ewaapp.utils.appinfo.AppInfoProviderImpl
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor
import com.alnetor.ewaapp.utils.deviceinfo.DeviceInfoProviderImpl
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProviderImpl
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyserImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    internal fun providePreferencesManager(context: Context) = PreferencesManager(context)

    @Provides
    @Singleton
    fun provideDeviceInfoProvider(context: Context, preferencesManager: PreferencesManager): DeviceInfoProvider =
            DeviceInfoProviderImpl(context, preferencesManager)

    @Provides
    @Singleton
    fun provideAppInfoProvider(context: Context): AppInfoProvider = AppInfoProviderImpl(context)

    @Provides
    @Singleton
    fun provideL10nResourcesProvider(): L10nResourcesProvider =
            L10nResourcesProviderImpl()

    @Provides
    @Singleton
    fun provideErrorHandler(l10nResourcesProvider: L10nResourcesProvider): ErrorHandler =
            ErrorHandler(l10nResourcesProvider)

    @Provides
    @Singleton
    fun providePackageHelper(context: Context): PackageAnalyser =
        PackageAnalyserImpl(context)

    @Provides
    @Singleton
    fun provideTestCounter(knockerInteractor: KnockerInteractor,
                           saleActivityStarter: SaleActivityStarter,
                           userInteractor: UserInteractor
    ): SaleManager {
        return SaleManager(knockerInteractor, saleActivityStarter, userInteractor)
    }

    @Provides
    @Singleton
    fun provideSaleActivityStarter(context: Context): SaleActivityStarter {
        return SaleActivityStarterImpl(context)
    }

    @Provides
    @Singleton
    fun provideAppStateInteractor(): AppStateInteractor {
        return AppStateInteractor()
    }
}
