package com.alnetor.ewaapp.utils

import android.os.Build
import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Adjusts the bottom padding of the [content] and [bottomView] according to the window insets.
 *
 * [bottomView] gets its original bottom padding plus the bottom gesture inset;
 * [content] gets a bottom padding when the bottom inset grows beyond the first saved insets.
 */
fun computeAndSetContentInsets(content: View, bottomView: View) {
    // Save the first window insets so that we can check what has changed from there
    var previousInsets: WindowInsetsCompat? = null

    // Read once, before the listener is set, so repeated insets passes don't keep adding the
    // gesture inset on top of itself.
    val originalBottomViewPadding = bottomView.paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(content) { _, windowInsets ->

        // Gestures present insets
        val gestureInsets = previousInsets
                ?.mandatorySystemGestureInsets
                ?.takeIf { it.bottom < windowInsets.mandatorySystemGestureInsets.bottom }
                ?.let { it.bottom } ?: windowInsets.mandatorySystemGestureInsets.bottom

        // Uses the smaller of the saved and current bottom gesture insets. For example, saved 48
        // and current 60 gives 48; with nothing saved yet, the current value is used.
        bottomView.setPadding(
                bottomView.paddingLeft,
                bottomView.paddingTop,
                bottomView.paddingRight,
                originalBottomViewPadding + gestureInsets
        )

        // Extra padding once the bottom inset has grown since the saved insets
        val keyboardPadding = previousInsets?.run {

            // Compute keyboard padding
            val systemWindow = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                windowInsets.mandatorySystemGestureInsets
            } else {
                windowInsets.systemWindowInsets
            }

            // Gives a value only when the current bottom inset exceeds the saved gesture bottom.
            // For example, a bottom of 900 with a bottomView height of 150 gives 750; otherwise
            // the result is 0.
            mandatorySystemGestureInsets
                    .takeIf { it.bottom < systemWindow.bottom }
                    ?.let { computeBottom(systemWindow, bottomView.measuredHeight) }

            // Insets did not change
        } ?: 0

        // Keep the insets without extra padding for later comparison
        if (keyboardPadding == 0) {
            // The first pass always lands here, since nothing is saved yet. Insets that produced
            // extra padding never become the baseline.
            previousInsets = windowInsets
        }
        content.setPadding(
                content.paddingLeft,
                content.paddingTop,
                content.paddingRight,
                keyboardPadding
        )

        // Children receive only the system window insets, with the bottom set to 0, so they don't
        // pad for the bottom again.
        val systemWindowInsets = WindowInsetsCompat.Builder()
                .setSystemWindowInsets(
                        Insets.of(
                                windowInsets.systemWindowInsetLeft,
                                windowInsets.systemWindowInsetTop,
                                windowInsets.systemWindowInsetRight,
                                0
                        )
                )
                .build()

        // Pass on the system window insets without their bottom part
        systemWindowInsets
    }
    content.requestApplyInsetsWhenAttached()
}

/** Directly call requestApplyInsets however if View isn't attached we wait for it to be */
fun View.requestApplyInsetsWhenAttached() {
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener is removed first so that insets are requested once, on the first
                // attach only.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/** Returns the bottom inset minus the given height */
private fun computeBottom(windowInsets: Insets, bottomViewHeight: Int): Int =
        windowInsets.bottom - bottomViewHeight
