/*
 * Registers itself on construction for headset plug and audio-becoming-noisy broadcasts and
 * forwards them to three callbacks. The owner must call release to unregister it.
 */
package com.alnetor.ewaapp.audiobook.presentation.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

class HeadsetReceiver(
        val context: Context,
        val onHeadsetPlugged: () -> Unit,
        val onHeadsetUnplugged: () -> Unit,
        val onMusicBecomingNoisy: () -> Unit
) : BroadcastReceiver() {

    /**
     * Registration happens on construction, so each instance is live until release is called on
     * the same context.
     */
    init {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        context.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action is ignored.
        val action = intent?.action ?: return

        when (action){
            Intent.ACTION_HEADSET_PLUG -> {
                // A missing state extra defaults to -1, which matches neither case, so the
                // broadcast is dropped.
                when (intent.getIntExtra(HEADSET_STATE_EXTRA, -1)){
                    HEADSET_PLUGGED_STATE -> onHeadsetPlugged()
                    HEADSET_UNPLUGGED_STATE -> onHeadsetUnplugged()
                }
            }
            // This broadcast is sent when output is about to move from headphones to the speaker,
            // for example on unplug.
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                onMusicBecomingNoisy()
            }
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver is not registered.
     * Swallowing it lets release be called more than once.
     */
    fun release(){
        try {
            context.unregisterReceiver(this)
        } catch (e: RuntimeException){
            //ignore
        }
    }

    companion object {
        private const val HEADSET_STATE_EXTRA: String = "state"
        private const val HEADSET_PLUGGED_STATE: Int = 0b01
        private const val HEADSET_UNPLUGGED_STATE: Int = 0b00
    }

}
