/*
 * Dagger module that builds the developer settings presenter; Dagger resolves each of its ten
 * parameters from the graph and passes them to the constructor.
 */
package com.alnetor.ewaapp.devsettings.di

import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.devsettings.settings.DevSettingsPresenter
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.remoteconfig.FirebaseRemoteConfigTrigger
import com.alnetor.ewaapp.sales.domain.KnockerInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider

import dagger.Module
import dagger.Provides

/**
 * Including PaymentControllerModule adds its bindings to every component that installs this
 * module.
 */
@Module(includes = [PaymentControllerModule::class])
object DevSettingsModule {

    /**
     * Scoped, so one DevSettingsComponent hands the same presenter to every consumer; each
     * DevMenuActivity builds its own component, and so its own presenter.
     */
    @DevSettingsScope
    @Provides
    fun provideSettingsPresenter(
        appInfoProvider: AppInfoProvider,
        localNotificationInteractor: LocalNotificationInteractor,
        deviceInfoProvider: DeviceInfoProvider,
        preferencesManager: PreferencesManager,
        paymentController: PaymentController,
        localNotificationExerciseInteractor: LocalNotificationExerciseInteractor,
        knockerInteractor: KnockerInteractor,
        saleInteractor: SaleInteractor,
        dbProviderFactory: DbProviderFactory,
        firebaseRemoteConfigTrigger: FirebaseRemoteConfigTrigger
    ): DevSettingsPresenter {

        // Arguments are passed by position, so their order must match the DevSettingsPresenter
        // constructor parameter by parameter; nothing here adapts or wraps them, and Dagger
        // reports a missing binding for any parameter at compile time.
        return DevSettingsPresenter(
            appInfoProvider,
            localNotificationInteractor,
            deviceInfoProvider,
            preferencesManager,
            paymentController,
            localNotificationExerciseInteractor,
            knockerInteractor,
            saleInteractor,
            dbProviderFactory,
            firebaseRemoteConfigTrigger
        )
    }

}
