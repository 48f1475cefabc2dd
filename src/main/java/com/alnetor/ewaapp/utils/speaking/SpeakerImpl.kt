/*
 * Downloads audio files from URLs into a speaker folder under the app cache, loads them into a
 * SoundPool and plays them by URL. A download is followed by a SoundPool load whose completion
 * arrives through the pool's listener, which feeds a subject that loadFileAsSound waits on.
 * Successful loads are remembered in soundIds, so speak skips loading for a URL it already knows.
 * release drops every remembered id and swaps in a fresh pool and subject.
 */
package com.alnetor.ewaapp.utils.speaking

import android.content.Context
import android.media.SoundPool
import com.alnetor.ewaapp.data.network.FileLoader
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.net.URL
import java.util.Collections
import timber.log.Timber

/**
 *
 *  Controls loading file from server, caching as temp file and playing it via [SoundPool]
 */
class SpeakerImpl(
    context: Context,
) : Speaker {

    /**
     * Holds only sample ids whose load reported success; release clears it while holding this
     * map's lock.
     */
    private val soundIds: MutableMap<URL, Int> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Carries (sampleId, success) for each finished load; it is rebuilt together with the pool, so
     * waiters never see events from a released pool.
     */
    private lateinit var loadedToPoolBuffer: PublishSubject<Pair<Int, Boolean>>
    private lateinit var soundPool: SoundPool
    private val parentPath: String

    init {
        parentPath = "${context.cacheDir.path}/speaker/"
        createSoundPool()
        val folder = File(parentPath)
        if (!folder.exists()) {
            folder.mkdir()
        }
    }

    /**
     * Each URL is downloaded and loaded concurrently, and a failure becomes (url, false), so one
     * bad file never fails the whole Completable.
     */
    override fun prepare(mediaPaths: List<URL>): Completable =
        Flowable.fromIterable(mediaPaths)
            .flatMap { mediaPath ->
                downloadSoundToFile(mediaPath)
                    .flatMap { file -> loadFileAsSound(mediaPath, file).map { mediaPath to true } }
                    .onErrorReturn { mediaPath to false }
                    .toFlowable()
            }
            .toList()
            .doOnSuccess {
                val success = it.count { it.second }
                Timber.i("Prepared media. Success loaded: $success/${mediaPaths.size}")
            }
            .doOnError { Timber.i(it, "Failed to prepare media files") }
            .toCompletable()


    override fun speak(mediaPath: URL): Completable {
        Timber.i("Start speak $mediaPath")
        // A cached id plays at once; otherwise the sound is downloaded and loaded first, and any
        // failure propagates to the caller.
        return (soundIds[mediaPath]?.let { Single.just(it) }
            ?: run {
                Timber.i("Not found sound for $mediaPath. Start loading")
                downloadSoundToFile(mediaPath)
                    .flatMap {
                        loadFileAsSound(
                            mediaPath,
                            it,
                        )
                    }
            })
            .doOnSuccess {
                Timber.i("Speaking: #$it, $mediaPath")
                soundPool.play(it, 1.0f, 1.0f, 0, 0, 1.0f)
            }
            .doOnError { Timber.i("Failed speaking: $mediaPath") }
            .toCompletable()

    }

    override fun release() {
        synchronized(soundIds) {
            soundIds.clear()
            soundPool.release()
            soundPool.setOnLoadCompleteListener(null)
            createSoundPool()
        }
    }

    internal fun downloadSoundToFile(mediaPath: URL): Single<File> =
        Single.just(mediaPath)
            .map { getFile(it) }
            .flatMap { FileLoader.downloadFile(mediaPath, it) }

    private fun getFile(mediaPath: URL): File = File(getFilePath(mediaPath))

    private fun getFilePath(mediaPath: URL): String {
        // Only the last path segment is kept, so "/a/b/hi.mp3" maps to the speaker folder plus
        // "hi.mp3", and two URLs ending alike share one file.
        val index = mediaPath.path.lastIndexOf('/') + 1
        val fileName = mediaPath.path.substring(index)
        return "$parentPath$fileName"
    }

    internal fun loadFileAsSound(mediaPath: URL, file: File): Single<Int> {
        var soundId = 0
        return loadedToPoolBuffer
            .doOnSubscribe {
                // Loading starts only after the subject is subscribed, because PublishSubject does
                // not replay, so a completion arriving before subscription would be lost.
                soundId = soundPool.load(file.path, 0)
            }
            .filter { loadedSoundId -> loadedSoundId.first == soundId }
            .firstOrError()
            .map {
                // Sample id 0 or a nonzero listener status is treated as a failed load.
                if (it.first != 0 && it.second) {
                    soundIds[mediaPath] = it.first
                    it.first
                } else throw Exception("Failed loading sample to SoundPool. $mediaPath")
            }
    }

    private fun createSoundPool() {
        loadedToPoolBuffer = PublishSubject.create()
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()

        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            loadedToPoolBuffer.onNext(sampleId to (status == 0))
        }
    }
}
