/*
 * Holds at most one lambda per animator event. Each DSL setter replaces the earlier lambda, and
 * each override invokes its lambda if one is set, so events without a lambda do nothing.
 */
package com.alnetor.ewaapp.utils.android.listeners

import android.animation.Animator

/**
 * Animator.AnimatorListener built with a DSL: onAnimationEnd { ... } and so on.
 */
class AnimatorListenerImpl : Animator.AnimatorListener {

    /**
     * Null until the matching setter runs, and replaced on each later call.
     */
    private var start: ((Animator) -> Unit)? = null
    private var end: ((Animator) -> Unit)? = null
    private var cancel: ((Animator) -> Unit)? = null
    private var repeat: ((Animator) -> Unit)? = null

    fun onAnimationStart(block: (Animator) -> Unit) { start = block }
    fun onAnimationEnd(block: (Animator) -> Unit) { end = block }
    fun onAnimationCancel(block: (Animator) -> Unit) { cancel = block }
    fun onAnimationRepeat(block: (Animator) -> Unit) { repeat = block }

    /**
     * These overrides share names with the setters but take an Animator rather than a lambda.
     */
    override fun onAnimationStart(animation: Animator) { start?.invoke(animation) }
    override fun onAnimationEnd(animation: Animator) { end?.invoke(animation) }
    override fun onAnimationCancel(animation: Animator) { cancel?.invoke(animation) }
    override fun onAnimationRepeat(animation: Animator) { repeat?.invoke(animation) }
}
