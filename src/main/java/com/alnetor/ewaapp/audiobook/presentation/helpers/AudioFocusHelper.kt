/*
 * Wraps the pre-O AudioManager focus API for music playback and turns focus changes into two
 * callbacks. Gains call onGainedAudioFocus, and losses call onLostAudioFocus with a flag that says
 * whether ducking is allowed.
 */
package com.alnetor.ewaapp.audiobook.presentation.helpers

import android.content.Context
import android.media.AudioManager

class AudioFocusHelper(
        context: Context,
        private val onGainedAudioFocus: () -> Unit,
        private val onLostAudioFocus: (canDuck: Boolean) -> Unit
) :AudioManager.OnAudioFocusChangeListener{

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Returns true only when focus is granted at once; a delayed or failed request returns false.
     */
    fun requestFocus(): Boolean = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
    )

    fun abandonFocus(): Boolean = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(this)

    /**
     * Transient loss is reported like permanent loss, with canDuck false; only the can-duck case
     * passes true. Any other code is ignored.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when(focusChange){
            AudioManager.AUDIOFOCUS_GAIN -> onGainedAudioFocus()
            AudioManager.AUDIOFOCUS_LOSS -> onLostAudioFocus(false)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onLostAudioFocus(false)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> onLostAudioFocus(true)
        }
    }
}
