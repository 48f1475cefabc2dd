/*
 * Wraps the Android TextToSpeech engine in an RxJava Observable that emits true and then completes
 * once one utterance has been spoken. speak picks a locale from the configured language, builds a
 * per-call RxTTSObservableOnSubscribe and keeps it in audio so that cancelCurrent can tear it
 * down. Nothing starts until the Observable is subscribed: subscribe creates the engine, and
 * onInit sets the language, registers the progress listener and speaks. onDone or onError then
 * ends the stream, and disposing the subscription stops and shuts down the engine.
 */
package com.alnetor.ewaapp.utils

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import androidx.fragment.app.FragmentActivity

import com.alnetor.ewaapp.EwaConfig

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable

import java.util.Locale
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RxTextToSpeech
@Inject
constructor(private val context: Context) {

    // Holds only the object from the most recent speak call; an earlier one can no longer be
    // reached through this field.
    private var audio: RxTTSObservableOnSubscribe? = null

    // Launches the engine's voice-data check; the result comes back to the activity's
    // onActivityResult under requestCode.
    fun requestTTS(activity: FragmentActivity, requestCode: Int) {
        val checkTTSIntent = Intent()
        checkTTSIntent.action = TextToSpeech.Engine.ACTION_CHECK_TTS_DATA
        activity.startActivityForResult(checkTTSIntent, requestCode)
    }

    // Releases the engine of the latest speak call and forgets it; does nothing when no call is
    // pending.
    fun cancelCurrent() {
        audio?.apply {
            dispose()
            audio = null
        }
    }

    // @JvmOverloads gives Java callers a one-argument overload that uses a fresh random UUID as
    // the utterance id.
    @JvmOverloads
    fun speak(textToRead: String, utteranceId: String = UUID.randomUUID().toString()): Observable<Boolean> {
        val selectedLocale: Locale

        // "es" selects Spain's Spanish; every other configured language falls back to British
        // English.
        if (EwaConfig.languageToLearn() == "es") {
            selectedLocale = Locale("es", "ES")
        } else {
            selectedLocale = Locale.UK
        }
        audio = RxTTSObservableOnSubscribe(context, textToRead, selectedLocale, utteranceId)
        return Observable.create(audio!!)
    }

    // Serves at once as stream source, init listener, progress listener and cancellable, so engine
    // callbacks reach the stored emitter directly.
    private class RxTTSObservableOnSubscribe(private val context: Context?,
                                             private val text: String, private val selectedLocale: Locale,
                                             private val utteranceId: String) : UtteranceProgressListener(), ObservableOnSubscribe<Boolean>, Disposable, Cancellable, TextToSpeech.OnInitListener {


        private var textToSpeech: TextToSpeech? = null
        @Volatile
        private var disposed: Boolean = false
        /**
         * Assigned in subscribe before the engine is built, so onInit and the progress callbacks
         * can rely on it.
         */
        private lateinit var emitter: ObservableEmitter<Boolean>

        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            this.emitter = emitter
            // Registering itself as cancellable means disposing the subscription runs dispose()
            // and releases the engine.
            emitter.setCancellable(this)
            if (context == null) {
                emitter.onError(UnsupportedOperationException("nullable context, cannot execute $text"))
            } else {
                // The engine binds asynchronously and reports back through onInit.
                textToSpeech = TextToSpeech(context, this)
            }
        }

        /**
         * Nulling the engine makes a second call skip the block; disposed is set even when no
         * engine was ever created.
         */
        override fun dispose() {
            textToSpeech?.apply {
                setOnUtteranceProgressListener(null)
                stop()
                shutdown()
                textToSpeech = null
            }
            disposed = true
        }

        override fun isDisposed(): Boolean {
            return disposed
        }

        override fun cancel() {
            dispose()
        }

        override fun onInit(status: Int) {
            // The result is null when dispose() released the engine before initialisation
            // finished.
            val result = textToSpeech?.setLanguage(selectedLocale)
            // Any available result (language, country or variant) is accepted; a missing or
            // unsupported language, or an engine already released, ends the stream with an error.
            if (result != null && result >= TextToSpeech.LANG_AVAILABLE) {
                textToSpeech!!.setOnUtteranceProgressListener(this)
                performSpeak()
            } else {
                emitter.onError(UnsupportedOperationException("language "+ selectedLocale.country +" is not supported"))
            }
        }

        override fun onStart(utteranceId: String) {
        }

        /**
         * Emits a single true, then completes.
         */
        override fun onDone(utteranceId: String) {
            emitter.onNext(true)
            emitter.onComplete()
        }

        override fun onError(utteranceId: String) {
            emitter.onError(UnsupportedOperationException("error TTS $utteranceId"))
        }


        private fun performSpeak() {
            // QUEUE_FLUSH drops anything already queued on this engine; the utterance id is passed
            // so the callbacks receive it.
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
        }
    }
}
