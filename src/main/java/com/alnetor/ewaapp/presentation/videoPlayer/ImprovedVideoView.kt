/*
 * Adds a progress callback to VideoView. start posts a runnable that reports currentPosition and
 * duration to the listener, and it re-posts itself every 200 ms while the video plays. pause and
 * detaching from the window remove the runnable, so no tick stays queued on a paused or detached
 * view. A null listener leaves the ticks running but reporting to no one.
 */
package com.alnetor.ewaapp.presentation.videoPlayer

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView
import com.alnetor.ewaapp.ui.improvedMediaPlayer.ImprovedVideoPlayerListener

/**
 * VideoView that reports the playback position to its listener while the video plays.
 */
class ImprovedVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    private var playerListener: ImprovedVideoPlayerListener? = null

    private val progressTicker = object : Runnable {
        override fun run() {
            // It reports first and checks isPlaying afterwards. A tick arriving after playback
            // ends still delivers one final position before the loop stops.
            playerListener?.onProgressChanged(currentPosition, duration)
            if (isPlaying) {
                postDelayed(this, PROGRESS_INTERVAL_MS)
            }
        }
    }

    fun setPlayerListener(listener: ImprovedVideoPlayerListener?) {
        playerListener = listener
    }

    override fun start() {
        super.start()
        // Removing before posting keeps a single ticker chain. Two start calls in a row would
        // otherwise run two chains and double the callbacks.
        removeCallbacks(progressTicker)
        post(progressTicker)
    }

    override fun pause() {
        super.pause()
        removeCallbacks(progressTicker)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(progressTicker)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 200L
    }
}
