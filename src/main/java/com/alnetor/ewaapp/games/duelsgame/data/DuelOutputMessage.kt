package com.alnetor.ewaapp.games.duelsgame.data

/**
 * Base type of outgoing duel-game messages.
 */
sealed class DuelOutputMessage
