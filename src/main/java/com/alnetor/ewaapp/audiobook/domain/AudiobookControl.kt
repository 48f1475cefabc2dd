package com.alnetor.ewaapp.audiobook.domain

import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * App-wide control of the one audiobook player: the reader, its settings and the playback service
 * drive it and follow its state.
 */
interface AudiobookControl {

    fun prepare(audioBook: Audiobook)

    fun play()

    fun pause()

    fun togglePlay()

    fun stop()

    /** percent is a fraction 0..1 of the whole duration. */
    fun seekTo(percent: Float)

    fun seekTo(position: Long, unit: TimeUnit = TimeUnit.MILLISECONDS)

    fun setupVolume(volume: Float)

    fun setupSpeed(speed: Float)

    fun audiobookPlayerState(): Flowable<AudiobookPlayer.State>

    fun audiobookIsPlaying(): Flowable<Boolean>

    fun currentAudiobook(): Flowable<Audiobook>

    fun playbackSpeed(): Flowable<Float>

    /** Emits (position, duration) in unitReturn every period. */
    fun timeWithDuration(period: Long, unitPeriod: TimeUnit, unitReturn: TimeUnit): Flowable<Pair<Long, Long>>
}
