/*
 * Keeps each duel player's score and share of the combined non-negative scores. updatePlayers must
 * run first, since scores for unregistered ids are ignored; each applyAbsoluteScores call then
 * rebuilds every entry against the new total.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

class DuelStatistic{

    private var _playersStats: Map<String, PlayerStat> = emptyMap()
    val playersStats
        get() = _playersStats

    /**
     * Resets all players to zero scores and an even progress; duplicate ids collapse into one
     * entry.
     */
    fun updatePlayers(playersIds: List<String>){
        _playersStats = playersIds.associateBy({ it }, { PlayerStat(it, 0, 0.0f) })
    }

    fun applyAbsoluteScores(playerId: String, absoluteScores: Int) {
        if (!playersStats.containsKey(playerId)) return

        // Negative scores count as zero here, so scores 3 and -2 give a total of 3.
        val totalScores = maxOf(0, absoluteScores) + playersStats.values.filter { it.playerId != playerId }.sumOf { maxOf(0, it.absoluteScores) }

        // Every player's progress is recomputed, so the shares sum to one whenever the total is
        // positive.
        _playersStats = (playersStats.values.filter { it.playerId != playerId }.map { createPlayerStat(totalScores, playersStats.size, it) }
            .toMutableList().apply { add(createPlayerStat(totalScores, playersStats.size, playerId, absoluteScores)) }).associateBy({it.playerId}, {it})
    }

    private fun createPlayerStat(totalScores: Int, countPlayers: Int, playerStat: PlayerStat): PlayerStat =
        createPlayerStat(totalScores, countPlayers, playerStat.playerId, playerStat.absoluteScores)

    // Progress is the player's share of all scores, or an equal split while nobody has scored
    private fun createPlayerStat(totalScores: Int, countPlayers: Int, playerId: String, playerAbsoluteScores: Int) =
        (

            if (totalScores > 0){
                maxOf(0.0f, playerAbsoluteScores.toFloat()) / totalScores.toFloat()
            } else {
                1.0f / countPlayers.toFloat()
            }

        ).let{
            PlayerStat(
                playerId,
                playerAbsoluteScores,
                it
            )
        }
}
