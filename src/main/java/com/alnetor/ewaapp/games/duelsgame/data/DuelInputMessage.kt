package com.alnetor.ewaapp.games.duelsgame.data

/**
 * Base type of incoming duel-game messages.
 */
sealed class DuelInputMessage
