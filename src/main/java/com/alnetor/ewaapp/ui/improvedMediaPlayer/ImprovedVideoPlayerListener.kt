package com.alnetor.ewaapp.ui.improvedMediaPlayer

/**
 * Told the playback position of a video, in milliseconds.
 */
interface ImprovedVideoPlayerListener {

    fun onProgressChanged(current: Int, total: Int)
}
