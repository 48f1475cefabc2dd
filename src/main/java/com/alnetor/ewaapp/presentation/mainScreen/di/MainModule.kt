/*
 * Dagger module that builds the main screen's MainPresenter from eleven dependencies supplied by
 * the parent graph. The module holds no state of its own. MainInjector passes a new instance of it
 * each time it creates a MainComponent.
 */
package com.alnetor.ewaapp.presentation.mainScreen.di

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.remote.domain.NotificationControl
import com.alnetor.ewaapp.presentation.mainScreen.MainPresenter
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor
import dagger.Module
import dagger.Provides

@Module
class MainModule {

    /**
     * With MainScope, one MainComponent returns the same presenter for every request. That holds
     * for as long as MainInjector keeps the component cached, which is until its clear call.
     */
    @MainScope
    @Provides
    fun provideMainActivityPresenter(
            preferencesManager: PreferencesManager,
            interactor: LanguageInteractorFacade,
            userInteractor: UserInteractor,
            audiobookControl: AudiobookControl,
            errorHandler: ErrorHandler,
            eventsLogger: EventsLogger,
            notificationControl: NotificationControl,
            saleInteractor: SaleInteractor,
            remoteConfigUseCase: RemoteConfigUseCase,
            knockerSaleInteractor: KnockerSaleInteractor,
            appStateInteractor: AppStateInteractor
    ): MainPresenter {
        // The arguments are passed by position, so their order must follow MainPresenter's
        // constructor. Same-typed parameters placed in the wrong order would not be caught at
        // compile time.
        return MainPresenter(
                preferencesManager,
                interactor,
                userInteractor,
                audiobookControl,
                errorHandler,
                eventsLogger,
                notificationControl,
                saleInteractor,
                remoteConfigUseCase,
                knockerSaleInteractor,
                appStateInteractor
        )
    }

}
