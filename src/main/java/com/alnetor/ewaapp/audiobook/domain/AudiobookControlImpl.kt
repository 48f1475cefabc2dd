/*
 * Wraps a single player from the factory, forwarding playback commands and state streams to it.
 * From construction on, it pushes each distinct pair of (a book is loaded, player state) to the
 * view control on the main thread. play and togglePlay read the current state synchronously with
 * blockingFirst, so they wait until the player's state stream has emitted at least one value.
 */
package com.alnetor.ewaapp.audiobook.domain

import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AudiobookControlImpl(
    audiobookPlayerFactory: AudiobookPlayerFactory,
    audiobookViewControl: AudiobookViewControl
) : AudiobookControl {

    /**
     * Created once per instance and never replaced, so calls made after stop still reach the
     * player that stop released.
     */
    private val audiobookPlayer = audiobookPlayerFactory.createPlayer()

    init {
        // combineLatest emits only after both streams have emitted, then again on each new value
        // from either. A blank bookId, such as the "" from Audiobook.createEmpty, maps to false.
        // distinctUntilChanged drops repeated pairs because Pair compares by value, and
        // onBackpressureLatest keeps only the newest pair when the main thread falls behind.
        Flowable.combineLatest(
            audiobookPlayer.currentAudiobook().map { !it.bookId.isBlank() },
            audiobookPlayer.playerState(),
            BiFunction<Boolean, AudiobookPlayer.State, Pair<Boolean, AudiobookPlayer.State>>
            { t1, t2 -> Pair(t1, t2) })
            .distinctUntilChanged()
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (isAudiobookPrepared, audiobookState) ->
                    audiobookViewControl.controlViewByAudiobookPlayerState(
                        isAudiobookPrepared,
                        audiobookState
                    )
                },
                { Timber.e(it) }
            )
    }

    override fun prepare(audioBook: Audiobook) {
        audiobookPlayer.prepare(audioBook)
    }

    override fun play() {
        // After playback has completed, this seeks to the start through the percent overload (0f),
        // so play restarts the book rather than staying at its end.
        if (audiobookPlayer.playerState().blockingFirst() == AudiobookPlayer.State.COMPLETED)
            seekTo(0f)
        audiobookPlayer.play()
    }

    override fun pause() {
        audiobookPlayer.pause()
    }

    override fun togglePlay() {
        // The current state's playingProcess flag decides the branch: true pauses, false goes
        // through play, including its rewind when playback has completed.
        if (audiobookIsPlaying().blockingFirst()) pause()
        else play()
    }

    /**
     * The player is stopped before it is released.
     */
    override fun stop() {
        audiobookPlayer.stop()
        audiobookPlayer.release()
    }

    override fun seekTo(percent: Float) {
        audiobookPlayer.seekTo(percent)
    }

    override fun seekTo(position: Long, unit: TimeUnit) {
        audiobookPlayer.seekTo(position, unit)
    }

    override fun setupVolume(volume: Float) {
        audiobookPlayer.setupVolume(volume)
    }

    override fun setupSpeed(speed: Float) {
        audiobookPlayer.setupSpeed(speed)
    }

    override fun audiobookPlayerState(): Flowable<AudiobookPlayer.State> {
        return audiobookPlayer.playerState()
    }

    /**
     * Emits once for every state the player emits, including repeated values, because it only maps
     * each state to its flag.
     */
    override fun audiobookIsPlaying(): Flowable<Boolean> {
        return audiobookPlayerState()
            .map { it.playingProcess }
    }

    override fun currentAudiobook(): Flowable<Audiobook> {
        return audiobookPlayer.currentAudiobook()
    }

    override fun playbackSpeed(): Flowable<Float> {
        return audiobookPlayer.playbackSpeed()
    }

    override fun timeWithDuration(period: Long, unitPeriod: TimeUnit, unitReturn: TimeUnit): Flowable<Pair<Long,Long>> {
        return audiobookPlayer.timeWithDuration(period, unitPeriod, unitReturn)
    }
}
