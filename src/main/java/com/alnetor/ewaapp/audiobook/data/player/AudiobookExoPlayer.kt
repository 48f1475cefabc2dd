/*
 * Plays an audiobook's HLS playlist through an ExoPlayer instance and publishes playback state,
 * the current audiobook and the speed through RxJava behavior subjects. Each subject is exposed as
 * a Flowable that keeps only the latest value under backpressure. A caller prepares an audiobook
 * first; it loads paused, and play, pause and stop push their state straight away. ExoPlayer
 * callbacks then adjust that state for buffering, the return to ready after a rebuffer, the end of
 * the playlist and errors. After release, the next prepare builds a new ExoPlayer, and position
 * and duration are read by polling on the main thread.
 */
package com.alnetor.ewaapp.audiobook.data.player

import android.content.Context
import android.net.Uri
import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import timber.log.Timber

/**
 * Minimum distance in ms between the target and the current position. When the duration is known,
 * a smaller seek is skipped: at 10000 ms, a seek to 10300 is ignored but a seek to 10600 goes
 * ahead.
 */
private const val MIN_STEP_FOR_SONG_SEEK = 500

class AudiobookExoPlayer(
    private val context: Context
) : AudiobookPlayer, Player.EventListener {

    private lateinit var exoPlayer: SimpleExoPlayer
    /**
     * Set by release so that prepare replaces the released exoPlayer before using it again.
     */
    private var needInitPlayer = false

    private val audiobookSubject = BehaviorSubject.create<Audiobook>()
    private val playerStateSubject = BehaviorSubject.create<AudiobookPlayer.State>()
    private val speedSubject = BehaviorSubject.create<Float>()

    /**
     * The subjects are seeded before the player exists, so new subscribers get a value at once and
     * blockingFirst in onPlayerStateChanged never waits.
     */
    init {
        audiobookSubject.onNext(Audiobook.createEmpty())
        playerStateSubject.onNext(AudiobookPlayer.State.STOPPED)
        speedSubject.onNext(1f)
        createExoPlayer()
    }

    override fun prepare(audiobook: Audiobook) {
        Timber.tag(TAG).i("prepare(). Audiobook: %s", audiobook)
        // After a release the old instance only loses its listener and a new one is built;
        // otherwise the current instance is stopped and rewound.
        if (needInitPlayer) {
            needInitPlayer = false
            releaseExoPlayer()
            createExoPlayer()
        } else {
            exoPlayer.stop()
            exoPlayer.seekTo(0)
        }
        audiobookSubject.onNext(audiobook)
        playerStateSubject.onNext(AudiobookPlayer.State.PREPARING)
        val uri = Uri.parse(audiobook.playlistUrl.toString())
        val mediaSource = buildMediaSource(uri)
        // Resets the position but keeps other player state, and stays paused. PREPARED comes later
        // from onPlayerStateChanged.
        exoPlayer.prepare(mediaSource, true, false)
        exoPlayer.playWhenReady = false
    }

    override fun play() {
        Timber.tag(TAG).i("play (when ready is true)")
        exoPlayer.playWhenReady = true
        // PLAYING is emitted without waiting for ExoPlayer to be ready; a later buffering callback
        // replaces it with BUFFERING.
        playerStateSubject.onNext(AudiobookPlayer.State.PLAYING)
    }

    override fun pause() {
        Timber.tag(TAG).i("pause (when ready is false)")
        exoPlayer.playWhenReady = false
        playerStateSubject.onNext(AudiobookPlayer.State.PAUSED)
    }

    override fun stop() {
        Timber.tag(TAG).i("stop")
        exoPlayer.stop()
        playerStateSubject.onNext(AudiobookPlayer.State.STOPPED)
    }

    override fun release() {
        Timber.tag(TAG).i("release")
        needInitPlayer = true
        exoPlayer.release()
        playerStateSubject.onNext(AudiobookPlayer.State.STOPPED)
        audiobookSubject.onNext(Audiobook.createEmpty())
    }

    override fun seekTo(percent: Float) {
        Timber.tag(TAG).i("seek to " + percent + "% ...")
        // The value is a fraction from 0 to 1. With a duration of 60000 ms, 0.25 becomes a 15000
        // ms seek. When the duration is unknown, which ExoPlayer reports as a negative constant,
        // nothing happens.
        if (percent < 0 || percent > 1) {
            return
        }
        if (exoPlayer.duration > 0) {
            seekTo((exoPlayer.duration * percent).toLong(), TimeUnit.MILLISECONDS)
        }
    }

    override fun seekTo(position: Long, unit: TimeUnit) {
        // When the duration is known, targets past the end and small moves are dropped. When it is
        // unknown, for example while still preparing, the seek is passed through unchecked.
        val converted = TimeUnit.MILLISECONDS.convert(position, unit)
        Timber.tag(TAG).i("seek to " + converted + "(ms) ...")
        if (exoPlayer.duration > 0) {
            if (exoPlayer.duration >= converted) {
                if (abs(converted - exoPlayer.currentPosition) >= MIN_STEP_FOR_SONG_SEEK) {
                    exoPlayer.seekTo(converted)
                    Timber.tag(TAG).i("... seek finish to " + converted + "(ms)")
                }
            }
        } else {
            exoPlayer.seekTo(converted)
            Timber.tag(TAG).i("... seek finish to " + converted + "(ms)")
        }
    }

    override fun setupVolume(volume: Float) {
        Timber.tag(TAG).i("set volume: $volume")
        exoPlayer.volume = volume
    }

    override fun setupSpeed(speed: Float) {
        exoPlayer.playbackParameters = PlaybackParameters(speed)
        // Publishing the speed lets playbackSpeed observers follow the change.
        speedSubject.onNext(speed)
    }

    override fun playerState(): Flowable<AudiobookPlayer.State> =
        playerStateSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun currentAudiobook(): Flowable<Audiobook> =
        audiobookSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun playbackSpeed(): Flowable<Float> =
        speedSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun timeWithDuration(
        period: Long,
        unitPeriod: TimeUnit,
        unitReturn: TimeUnit
    ): Flowable<Pair<Long, Long>> {
        // Ticks that the main thread cannot take in time are dropped, and the player is read on
        // the main thread. An unknown duration gives -1 for both values. A duration of 90000 ms
        // with SECONDS gives 90.
        return Flowable.interval(period, unitPeriod)
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val duration = exoPlayer.duration.let { d ->
                    if (d == C.TIME_UNSET) -1L else unitReturn.convert(d, TimeUnit.MILLISECONDS)
                }
                val currentTime = if (duration != -1L) {
                    unitReturn.convert(exoPlayer.currentPosition, TimeUnit.MILLISECONDS)
                } else {
                    -1L
                }

                return@map currentTime to duration
            }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val stateString: String? = when (playbackState) {
            Player.STATE_IDLE -> {
                "ExoPlayer.STATE_IDLE"
            }
            Player.STATE_BUFFERING -> {
                // If preparation is still pending, PREPARED is emitted before BUFFERING, so
                // observers see that preparation has finished.
                if (playerStateSubject.blockingFirst() == AudiobookPlayer.State.PREPARING) {
                    playerStateSubject.onNext(AudiobookPlayer.State.PREPARED)
                }
                playerStateSubject.onNext(AudiobookPlayer.State.BUFFERING)
                "ExoPlayer.STATE_BUFFERING"
            }
            Player.STATE_READY -> {
                // PREPARED is emitted here only while playWhenReady is true.
                if (playWhenReady) {
                    if (playerStateSubject.blockingFirst() == AudiobookPlayer.State.PREPARING) {
                        playerStateSubject.onNext(AudiobookPlayer.State.PREPARED)
                    }
                }
                // After a rebuffer, the playing or paused state is restored.
                if (playerStateSubject.value == AudiobookPlayer.State.BUFFERING) {
                    playerStateSubject.onNext(
                        if (playWhenReady) AudiobookPlayer.State.PLAYING else AudiobookPlayer.State.PAUSED
                    )
                }
                "ExoPlayer.STATE_READY"
            }
            Player.STATE_ENDED -> {
                // Repeat mode is off, so this marks the end of the playlist rather than a loop.
                playerStateSubject.onNext(AudiobookPlayer.State.COMPLETED)
                "ExoPlayer.STATE_ENDED"
            }
            else -> {
                null
            }
        }
        Timber.tag(TAG).d(
            "onPlayerStateChanged\n\tplayWhenReady -> %s\n\tplaybackState -> %s",
            playWhenReady, stateString
        )
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        Timber.tag(TAG).e(error, "error ExoPlaybackException")
        // Only the published state changes; the player is not released or prepared again here.
        playerStateSubject.onNext(AudiobookPlayer.State.ERROR)
    }

    private fun createExoPlayer() {
        exoPlayer = ExoPlayerFactory.newSimpleInstance(
            context,
            DefaultRenderersFactory(context),
            DefaultTrackSelector(),
            DefaultLoadControl()
        )
        // With repeat off, playback ends in STATE_ENDED. Registering this object as the listener
        // is what lets ExoPlayer callbacks drive playerStateSubject.
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        exoPlayer.addListener(this@AudiobookExoPlayer)
    }

    private fun releaseExoPlayer() {
        // Only detaches the listener; release() has already released this instance.
        exoPlayer.removeListener(this@AudiobookExoPlayer)
    }

    /**
     * Returns a new HLS MediaSource using the last segment of the application class name as user agent.
     *
     * @param uri The URI of the HLS manifest.
     * @return The new HLS MediaSource.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val userAgent = Util.getUserAgent(context, context.applicationInfo.className.split('.').last())
        // The HTTP source carries the user agent on each request and is wrapped so the HLS
        // manifest and its segments load through it.
        val dataSourceFactory = DefaultHttpDataSourceFactory(userAgent)
        return HlsMediaSource.Factory(DefaultHlsDataSourceFactory(dataSourceFactory)).createMediaSource(uri)
    }

    companion object {
        private val TAG = AudiobookExoPlayer::class.java.simpleName
    }
}
