package com.alnetor.ewaapp.duelsgame.data

/**
 * Base type of outgoing duel-game messages.
 */
sealed class DuelOutputMessage
