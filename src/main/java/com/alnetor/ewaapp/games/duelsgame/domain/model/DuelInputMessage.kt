/*
 * Sealed base type of incoming duel messages in the domain layer.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

sealed class DuelInputMessage
