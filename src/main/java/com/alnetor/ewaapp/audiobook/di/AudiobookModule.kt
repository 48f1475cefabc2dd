/*
 * Dagger module that makes the audiobook player factory, view control, control and repository as
 * singletons for the component that installs it. Dagger builds the factory and view control from
 * the graph's Context first, since the control's provider needs both; the repository needs no
 * inputs.
 */
package com.alnetor.ewaapp.audiobook.di

import android.content.Context
import com.alnetor.ewaapp.audiobook.data.AudiobookRepositoryImpl
import com.alnetor.ewaapp.audiobook.data.player.AudiobookPlayerFactoryImpl
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.audiobook.domain.AudiobookControlImpl
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository
import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory
import com.alnetor.ewaapp.audiobook.presentation.AudiobookViewControlImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AudiobookModule {

    @Provides
    @Singleton
    fun provideAudiobookPlayerFactory(
        context: Context
    ): AudiobookPlayerFactory = AudiobookPlayerFactoryImpl(context)

    @Provides
    @Singleton
    fun provideAudiobookViewControl(
        context: Context
    ): AudiobookViewControl = AudiobookViewControlImpl(context)

    /**
     * With singleton scope, the component holds one control and so one player, because the control
     * asks the factory for its player when it is constructed.
     */
    @Provides
    @Singleton
    fun provideAudiobookControl(
        audiobookPlayerFactory: AudiobookPlayerFactory,
        audiobookViewControl: AudiobookViewControl
    ): AudiobookControl = AudiobookControlImpl(audiobookPlayerFactory, audiobookViewControl)

    @Provides
    @Singleton
    fun provideAudiobookRepository(): AudiobookRepository = AudiobookRepositoryImpl()
}
