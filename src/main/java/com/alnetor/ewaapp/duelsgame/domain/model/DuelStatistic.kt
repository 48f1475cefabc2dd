/*
 * Keeps each duel player's score and share of the combined score. updatePlayers resets the roster
 * to zeroed entries, and applyAbsoluteScores then replaces one player's score and recomputes every
 * player's progress, swapping in a new map each time.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

import kotlin.math.max

class DuelStatistic {

    var playersStats : Map<String, PlayerStat> = mapOf()
        private set

    fun updatePlayers(playersIds : List<String>){
        playersStats = playersIds.map { playerId ->
            playerId to PlayerStat(playerId, 0, 0f)
        }.toMap()
    }

    fun applyAbsoluteScores(playerId : String, absoluteScores : Int){
        // Unknown ids are ignored, so scores arrive only for ids set by updatePlayers.
        if(!playersStats.contains(playerId))
            return

        // Negative scores count as zero in this total.
        val totalScores = max(0, absoluteScores) + playersStats.values.filter { it.playerId != playerId }.sumOf { max(0, it.absoluteScores) }

        playersStats = playersStats.values
            .filter { it.playerId != playerId }
            .map { createPlayerStat(totalScores, playersStats.size, it) }
            .toMutableList().apply {
                // The updated player is added last, so it ends up last in the rebuilt map.
                add(createPlayerStat(totalScores, playersStats.size, playerId, absoluteScores))
            }
            .map { it.playerId to it }
            .toMap()
    }

    private fun createPlayerStat(totalScores : Int, countPlayers : Int, playerStat: PlayerStat) =
        createPlayerStat(totalScores, countPlayers, playerStat.playerId, playerStat.absoluteScores)

    /**
     * For example, scores 3 and 1 give progress 0.75 and 0.25, and a zero total gives every player
     * 1/count.
     */
    private fun createPlayerStat(totalScores : Int, countPlayers : Int, playerId : String, playerAbsoluteScores : Int) =
        PlayerStat(
            playerId,
            playerAbsoluteScores,
            if(totalScores > 0)
                max(0f, playerAbsoluteScores.toFloat()) / totalScores
            else
                1f / countPlayers
        )

}
