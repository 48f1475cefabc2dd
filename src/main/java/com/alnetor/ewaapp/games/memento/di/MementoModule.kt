/*
 * Supplies the Memento game's presenter, resource manager and interactor, each created once per
 * MementoComponent because of MementoScope. The nested Abstract interface maps ResourcesDelegate
 * and ProgressCallback to their implementations, and because ChooserPresenter is scoped, the
 * ProgressCallback is the same instance the chooser screen uses as its presenter.
 */
package com.alnetor.ewaapp.games.memento.di

import android.content.Context

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.MementoInteractor
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.MementoRepository
import com.alnetor.ewaapp.games.memento.presentation.chooser.ChooserPresenter
import com.alnetor.ewaapp.games.memento.presentation.common.ProgressCallback
import com.alnetor.ewaapp.games.memento.presentation.game.utils.MementoHelper
import com.alnetor.ewaapp.games.memento.presentation.game.utils.ResourcesDelegate
import com.alnetor.ewaapp.games.memento.presentation.game.utils.ResourcesDelegateImpl
import com.alnetor.ewaapp.games.memento.utils.GameResourcesManager
import com.alnetor.ewaapp.interactors.DictionaryInteractor

import dagger.Binds
import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module(includes = [MementoModule.Abstract::class])
object MementoModule {

    @MementoScope
    @Provides
    fun provideChooserPresenter(
        mementoInteractor: MementoInteractor,
        errorHandler: ErrorHandler,
        eventLogger: EventsLogger
    ): ChooserPresenter =
        ChooserPresenter(mementoInteractor, errorHandler, eventLogger)

    /**
     * Context, OkHttpClient and MementoHelper are not provided here and must come from elsewhere
     * in the graph, such as AppComponent.
     */
    @MementoScope
    @Provides
    fun provideResourcesManager(
        context: Context,
        okHttpClient: OkHttpClient,
        mementoHelper: MementoHelper
    ): GameResourcesManager = GameResourcesManager(context, okHttpClient, mementoHelper)

    @MementoScope
    @Provides
    fun provideMementoInteractor(
        repository: MementoRepository,
        dictionaryInteractor: DictionaryInteractor,
        userInteractor: UserInteractor
    ): MementoInteractor =
        MementoInteractor(repository, dictionaryInteractor, userInteractor)

    @Module
    interface Abstract {

        // ResourcesDelegateImpl itself must be constructible by Dagger, since no provider for it
        // appears here.
        @Binds
        @MementoScope
        fun provideResourcesDelegate(impl: ResourcesDelegateImpl): ResourcesDelegate

        @Binds
        @MementoScope
        fun provideProgressCallback(impl: ChooserPresenter): ProgressCallback
    }
}
