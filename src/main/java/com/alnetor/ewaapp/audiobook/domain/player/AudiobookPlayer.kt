package com.alnetor.ewaapp.audiobook.domain.player

import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * A player of one audiobook playlist at a time.
 */
interface AudiobookPlayer {

    fun prepare(audiobook: Audiobook)

    fun play()

    fun pause()

    fun stop()

    fun release()

    fun seekTo(percent: Float)

    fun seekTo(position: Long, unit: TimeUnit)

    fun setupVolume(volume: Float)

    fun setupSpeed(speed: Float)

    fun playerState(): Flowable<State>

    fun currentAudiobook(): Flowable<Audiobook>

    fun playbackSpeed(): Flowable<Float>

    fun timeWithDuration(period: Long, unitPeriod: TimeUnit, unitReturn: TimeUnit): Flowable<Pair<Long, Long>>

    /**
     * playingProcess is true for the states in which sound is (or is about to be) playing.
     */
    enum class State(val playingProcess: Boolean) {
        STOPPED(false),
        PREPARING(false),
        PREPARED(false),
        BUFFERING(true),
        PLAYING(true),
        PAUSED(false),
        COMPLETED(false),
        ERROR(false)
    }
}
