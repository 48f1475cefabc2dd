/*
 * One player's raw score and progress share, built by DuelStatistic.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class PlayerStat(val playerId: String, val absoluteScores: Int, val progress: Float)
