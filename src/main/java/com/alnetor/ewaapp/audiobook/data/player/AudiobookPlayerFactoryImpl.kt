/*
 * Each createPlayer call returns a new AudiobookExoPlayer built with the stored context, so every
 * caller gets its own player instance.
 */
package com.alnetor.ewaapp.audiobook.data.player

import android.content.Context
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory

class AudiobookPlayerFactoryImpl(
    private val context: Context
) : AudiobookPlayerFactory {

    override fun createPlayer(): AudiobookPlayer = AudiobookExoPlayer(context)
}
