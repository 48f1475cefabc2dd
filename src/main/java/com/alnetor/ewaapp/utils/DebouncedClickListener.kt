package com.alnetor.ewaapp.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes on one click and drops those that follow within the debounce interval (double taps).
 */
abstract class DebouncedClickListener(
    private val intervalMillis: Long = DEFAULT_INTERVAL_MILLIS
) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onDebouncedClick(view: View)

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= intervalMillis) {
            lastClickTime = now
            onDebouncedClick(view)
        }
    }

    companion object {
        const val DEFAULT_INTERVAL_MILLIS = 500L
    }
}
