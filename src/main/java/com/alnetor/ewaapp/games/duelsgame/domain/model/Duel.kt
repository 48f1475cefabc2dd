/*
 * Keeps the local view of one duel: the settings, players and word list set by startDuel, the
 * local player's answers, and per-player scores in a DuelStatistic. Local answers move through the
 * words, and that player's total is re-summed from the recorded answers; opponents' totals arrive
 * ready-made in AnswerCorrectness messages. startDuel must run first, since with no words every
 * local answer is ignored.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

class Duel(private val currentPlayerId: String) {

    var duelSettings: DuelSettings? = null
        private set

    var players: Map<String, Player> = emptyMap()
        private set
    private var currentWordIndex: Int = 0
    private var words: List<Word> = emptyList()

    private val duelStat = DuelStatistic()

    private val playerAnswersList = mutableListOf<AnswerToWord>()
    val playerAnswers get() = playerAnswersList.toList()

    val currentWordQuestion: Word? get() = words.getOrNull(currentWordIndex)

    val playersStats: List<PlayerStat> get() = duelStat.playersStats.values.toList()

    fun startDuel(gameStarted: GameStarted, duelSettings: DuelSettings) {
        this.duelSettings = duelSettings
        this.players = gameStarted.players.map { it.id to it }.toMap()
        currentWordIndex = 0
        this.words = gameStarted.words
        duelStat.updatePlayers(players.keys.toList())
        playerAnswersList.clear()
    }

    /**
     * Compares the translation with the current word's right translation and records correctScore
     * or incorrectScore, or 0 if settings are absent; once the index passes the last word it
     * returns without recording.
     */
    fun applyAnswerOfCurrentPlayer(translation: String) {
        val nextWord = words.getOrNull(currentWordIndex) ?: return
        val areEqual = translation == nextWord.rightTranslation
        playerAnswersList.add(
            AnswerToWord(
                wordId = nextWord.id,
                correct = areEqual,
                score = duelSettings?.getScoresByCorrect(areEqual) ?: 0
            ),
        )
        // The total is re-summed over all answers, e.g. with correctScore 10 and incorrectScore 0,
        // answers right, wrong, right give 20.
        currentWordIndex++
        updateDuelStat(currentPlayerId, playerAnswersList.sumOf { it.score })
    }

    /**
     * Messages about the local player are skipped because that player's score comes from its own
     * recorded answers.
     */
    fun applyAnswerOfOpponents(answerCorrectness: AnswerCorrectness) {
        if (answerCorrectness.playerId != currentPlayerId) {
            updateDuelStat(
                playerId = answerCorrectness.playerId,
                absoluteScores = answerCorrectness.absoluteScore,
            )
        }
    }

    private fun updateDuelStat(playerId: String, absoluteScores: Int) {
        duelStat.applyAbsoluteScores(playerId, absoluteScores)
    }
}
