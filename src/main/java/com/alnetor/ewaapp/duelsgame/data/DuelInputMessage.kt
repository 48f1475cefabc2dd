package com.alnetor.ewaapp.duelsgame.data

/**
 * Base type of incoming duel-game messages.
 */
sealed class DuelInputMessage
