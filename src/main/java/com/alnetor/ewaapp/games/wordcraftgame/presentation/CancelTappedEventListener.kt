/*
 * Single callback that reports a cancel tap.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

interface CancelTappedEventListener {

    fun sendTapEvent()
}
