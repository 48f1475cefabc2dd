package com.alnetor.ewaapp.di.modules

import android.content.Context
import com.alnetor.ewaapp.utils.RxTextToSpeech
import com.alnetor.ewaapp.utils.speaking.Speaker
import com.alnetor.ewaapp.utils.speaking.SpeakerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Word pronunciation: the speaker that plays recordings and the text-to-speech engine. Its
 * methods are static, so the component keeps no instance of it.
 */
@Module
object VoiceModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideSpeaker(context: Context): Speaker = SpeakerImpl(context)

    @JvmStatic
    @Provides
    fun providesRxTextToSpeech(context: Context): RxTextToSpeech = RxTextToSpeech(context)
}
