package com.alnetor.ewaapp.audiobook.domain.player

/**
 * Creates the platform player.
 */
interface AudiobookPlayerFactory {

    fun createPlayer(): AudiobookPlayer
}
