/*
 * Tracks one duel from the current player's side, and startDuel must run first to store settings,
 * index players by id, load words and reset the index, statistics and answers. The current
 * player's answers are checked locally against rightTranslation and scored through the settings,
 * while opponents' totals arrive already summed in AnswerCorrectness messages.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

/**
 * Describes all ongoing duel or even once happened.
 */
class Duel(private val currentPlayerId: String) {

    var duelSettings: DuelSettings? = null
        private set

    var players = emptyMap<String, Player>()
        private set

    private var words: List<Word> = emptyList()

    private var currentWordIndex: Int = 0

    private val duelStat = DuelStatistic()

    private val playerAnswers = mutableListOf<AnswerToWord>()

    fun startDuel(gameStarted: GameStarted, duelSettings: DuelSettings) {
        this.duelSettings = duelSettings
        // If two players share an id, toMap keeps the later one.
        players = gameStarted.players.map { player -> player.id to player }.toMap()
        currentWordIndex = 0
        words = gameStarted.words
        duelStat.updatePlayers(players.keys.toList())
        playerAnswers.clear()
    }

    /**
     * This method return question for game
     */
    fun getCurrentWordQuestion(): Word? {
        return words.getOrNull(currentWordIndex)
    }

    /**
     * Applies answer from player to current word question
     */
    fun applyAnswerOfCurrentPlayer(translation: String) {
        // After the last word, or before startDuel, getOrNull yields null and the answer is
        // ignored without moving the index.
        words.getOrNull(currentWordIndex)?.let { question ->
            val correct = translation == question.rightTranslation
            playerAnswers.add(
                AnswerToWord(
                    wordId = question.id,
                    correct = correct,
                    score = duelSettings?.getScoresByCorrect(correct) ?: 0
                )
            )
            currentWordIndex++

            updateDuelStat(
                playerId = currentPlayerId,
                absoluteScores = playerAnswers.sumBy { it.score }
            )
        }
    }

    fun applyAnswerOfOpponents(answerCorrectness: AnswerCorrectness) {
        // Skips the current player's own echo, because its score is already applied locally.
        if (answerCorrectness.playerId != currentPlayerId) {
            updateDuelStat(
                playerId = answerCorrectness.playerId,
                absoluteScores = answerCorrectness.absoluteScore
            )
        }
    }

    fun getPlayersStats() = duelStat.playersStats.values.toList()

    fun getPlayerAnswers() = playerAnswers.toList()

    private fun updateDuelStat(playerId: String, absoluteScores: Int) {
        duelStat.applyAbsoluteScores(playerId, absoluteScores)
    }

}
