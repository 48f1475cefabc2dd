/*
 * Starts or stops the audiobook player service to match whether an audiobook exists and what state
 * the player is in.
 */
package com.alnetor.ewaapp.audiobook.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer

import timber.log.Timber

class AudiobookViewControlImpl(
        private val context: Context
) : AudiobookViewControl {

    override fun controlViewByAudiobookPlayerState(audiobookExists: Boolean, playerState: AudiobookPlayer.State) {
        val intent = Intent(context, AudiobookPlayerService::class.java)

        // The service is stopped when there is no audiobook or the player is STOPPED; any other
        // state, paused included, keeps it running.
        if(!audiobookExists || playerState == AudiobookPlayer.State.STOPPED) {
            Timber.i("stop audiobook player service")
            context.stopService(intent)
        } else {
            Timber.i("start audiobook player service")
            // On O and later, a service started this way must call startForeground soon after, or
            // the system stops the app.
            if(SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
