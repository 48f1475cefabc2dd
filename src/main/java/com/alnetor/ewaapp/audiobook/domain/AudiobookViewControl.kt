package com.alnetor.ewaapp.audiobook.domain

import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer

/**
 * Shows or hides the playback UI outside the app (the foreground service) from the player state.
 */
interface AudiobookViewControl {

    fun controlViewByAudiobookPlayerState(audiobookExists: Boolean, playerState: AudiobookPlayer.State)
}
