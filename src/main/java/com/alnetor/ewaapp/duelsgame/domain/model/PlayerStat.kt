/*
 * One player's raw score and its progress share, which DuelStatistic computes.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

data class PlayerStat(
    val playerId : String,
    val absoluteScores : Int,
    val progress : Float
)
