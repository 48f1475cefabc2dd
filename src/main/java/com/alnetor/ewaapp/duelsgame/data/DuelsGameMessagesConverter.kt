/*
 * Maps the Gson-parsed duel wire messages into the domain models of the game layer. Each convert
 * overload handles one message type, and the nested ones call the others through function
 * references, so a started-game message is converted together with its players and words. Required
 * fields are unwrapped with !!, so a message that lacks any of them throws a NullPointerException
 * instead of yielding a partial model.
 */
package com.alnetor.ewaapp.duelsgame.data

import com.alnetor.ewaapp.domain.model.Avatar
import com.alnetor.ewaapp.duelsgame.domain.model.AnswerCorrectness
import com.alnetor.ewaapp.duelsgame.domain.model.FinishedPlayerStat
import com.alnetor.ewaapp.duelsgame.domain.model.GameError
import com.alnetor.ewaapp.duelsgame.domain.model.GameFinished
import com.alnetor.ewaapp.duelsgame.domain.model.GameStarted
import com.alnetor.ewaapp.duelsgame.domain.model.Player
import com.alnetor.ewaapp.duelsgame.domain.model.Result
import com.alnetor.ewaapp.duelsgame.domain.model.Word

object DuelsGameMessagesConverter {
    /**
     * The timeout arrives in seconds; multiplying by 1000 turns 15 into 15000 milliseconds.
     */
    fun convert(gameStartedResponse: GameStartedMessage): GameStarted = GameStarted(
        duelId = gameStartedResponse.duelId!!,
        isBotGame = gameStartedResponse.isBotGame!!,
        timeoutMillisecond = gameStartedResponse.timeoutSeconds!! * 1000,
        players = gameStartedResponse.players!!.map(::convert),
        words = gameStartedResponse.words!!.map(::convert)
    )

    /**
     * A player without settings gets an empty name.
     */
    fun convert(playerResponse: PlayerMessage): Player = Player(
        playerId = playerResponse.id!!,
        name = playerResponse.settings?.name ?: "", //TODO: what the best approach for name? Null should be disallowed?
        avatar = Avatar.getAvatarByName(playerResponse.settings?.avatar)
    )

    /**
     * The first translation in the message is kept as the correct one before the list is shuffled
     * into random order; an empty list makes first() throw.
     */
    fun convert(wordResponse: WordMessage): Word = Word(
        correctTranslation = wordResponse.translations!!.first(),
        wordId = wordResponse.id!!,
        origin = wordResponse.origin!!,
        translations = wordResponse.translations!!.shuffled()
    )

    fun convert(answerCorrectnessResponse: AnswerCorrectnessMessage): AnswerCorrectness =
        AnswerCorrectness(answerCorrectnessResponse.playerId, answerCorrectnessResponse.correct, answerCorrectnessResponse.absoluteScore)

    fun convert(gameFinishedResponse: GameFinishedMessage): GameFinished = GameFinished(
        result = gameFinishedResponse.result!!.let(::convert),
        stats = gameFinishedResponse.stats!!.map(::convert)
    )

    fun convert(resultResponse: ResultMessage): Result = when (resultResponse) {
        ResultMessage.WIN -> Result.WIN
        ResultMessage.DRAW -> Result.DRAW
        ResultMessage.LOOSE -> Result.LOOSE
    }

    /**
     * The reward value from the server becomes the player's score.
     */
    fun convert(resultStatResponse: ResultStatMessage): FinishedPlayerStat = FinishedPlayerStat(
        playerId = resultStatResponse.playerId!!,
        score = resultStatResponse.reward!!,
        answersCorrect = resultStatResponse.correct!!,
        answersIncorrect = resultStatResponse.incorrect!!
    )

    fun convert(errorResponse: ErrorMessage): GameError = GameError(
        errorCode = errorResponse.errorType, errorMessage = errorResponse.message, eventId = errorResponse.eventId
    )
}
