/*
 * Dagger module that supplies three app-wide singletons. NotificationControl is built through a
 * builder from the API service and the session controller. RxBus is a single shared event bus.
 * RateAppController is built from the user interactor and preferences.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.remote.data.NotificationControlBuilder
import com.alnetor.ewaapp.notifications.remote.domain.NotificationControl
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateAppControllerImpl
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ManagersModule {
    @Provides
    @Singleton
    fun providePushControlManager(apiService: ApiService, sessionController: SessionController): NotificationControl {
        // The builder is consumed right away, and only the built NotificationControl is placed in
        // the graph.
        return NotificationControlBuilder(apiService, sessionController).build()
    }

    /**
     * As a singleton, every class that injects the bus publishes to and subscribes on the same
     * instance, so events reach all listeners.
     */
    @Provides
    @Singleton
    fun provideRxBus(): RxBus {
        return RxBus()
    }

    @Provides
    @Singleton
    fun providePateAppController(
        userInteractor: UserInteractor,
        preferencesManager: PreferencesManager
    ): RateAppController {
        return RateAppControllerImpl(userInteractor, preferencesManager)
    }
}
