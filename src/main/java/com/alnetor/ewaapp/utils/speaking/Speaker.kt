package com.alnetor.ewaapp.utils.speaking

import java.net.URL
import io.reactivex.Completable

/**
 * Plays the pronunciation recordings of words.
 */
interface Speaker {

    /**
     * Downloads and loads the recordings, so later speak calls start at once.
     */
    fun prepare(mediaPaths: List<URL>): Completable

    fun speak(mediaPath: URL): Completable

    fun release()
}
