/*
 * Maps Gson-parsed duel messages to domain models, with one convert overload per message type.
 * Nested lists and enums are converted by calling the matching overload. Fields that the message
 * classes declare nullable are forced with !!, so a missing required field throws
 * NullPointerException during conversion instead of producing a partial model.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.alnetor.ewaapp.domain.entity.Avatar
import com.alnetor.ewaapp.games.duelsgame.domain.model.AnswerCorrectness
import com.alnetor.ewaapp.games.duelsgame.domain.model.FinishedPlayerStat
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameError
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameFinished
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameStarted
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word

object DuelsGameMessagesConverter {

    /**
     * Converts the timeout from seconds to milliseconds as a Long; for example, timeoutSeconds 30
     * gives a duration of 30000.
     */
    fun convert(gameStartedResponse: GameStartedMessage): GameStarted {
        return GameStarted(
            duelId = gameStartedResponse.duelId!!,
            isBotGame = gameStartedResponse.isBotGame!!,
            duration = gameStartedResponse.timeoutSeconds!! * 1000L,
            players = gameStartedResponse.players!!.map(::convert),
            words = gameStartedResponse.words!!.map(::convert)
        )
    }

    /**
     * A missing settings object or name gives an empty name, and the avatar lookup receives null
     * when settings are absent.
     */
    fun convert(playerResponse: PlayerMessage): Player {
        return Player(
            id = playerResponse.id!!,
            name = playerResponse.settings?.name ?: "",
            avatar = Avatar.getAvatarByName(playerResponse.settings?.avatar)
        )
    }

    /**
     * The right answer is the first translation in server order. It is taken before shuffled
     * returns a randomly ordered copy, so the correct option's position varies. An empty
     * translations list makes first throw NoSuchElementException.
     */
    fun convert(wordResponse: WordMessage): Word {
        return Word(
            rightTranslation = wordResponse.translations!!.first(),
            id = wordResponse.id!!,
            origin = wordResponse.origin!!,
            translations = wordResponse.translations.shuffled()
        )
    }

    fun convert(answerCorrectnessResponse: AnswerCorrectnessMessage): AnswerCorrectness {
        return AnswerCorrectness(
            playerId = answerCorrectnessResponse.playerId,
            correct = answerCorrectnessResponse.correct,
            absoluteScore = answerCorrectnessResponse.absoluteScore
        )
    }

    /**
     * Both result and stats are required, and each stat entry is converted through the
     * ResultStatMessage overload.
     */
    fun convert(gameFinishedResponse: GameFinishedMessage): GameFinished {
        return GameFinished(
            result = convert(gameFinishedResponse.result!!),
            stats = gameFinishedResponse.stats!!.map(::convert)
        )
    }

    /**
     * The when has no else branch, so it must cover every ResultMessage constant; adding a new
     * constant fails compilation until it is mapped here.
     */
    fun convert(resultResponse: ResultMessage): Result {
        return when (resultResponse) {
            ResultMessage.WIN -> Result.WIN
            ResultMessage.DRAW -> Result.DRAW
            ResultMessage.LOOSE -> Result.LOOSE
        }
    }

    fun convert(resultStatResponse: ResultStatMessage): FinishedPlayerStat {
        return FinishedPlayerStat(
            playerId = resultStatResponse.playerId!!,
            reward = resultStatResponse.reward!!,
            correct = resultStatResponse.correct!!,
            incorrect = resultStatResponse.incorrect!!
        )
    }

    /**
     * Copies fields as they are, with no null checks; eventId is carried into the MessageId field.
     */
    fun convert(errorResponse: ErrorMessage): GameError {
        return GameError(
            errorType = errorResponse.errorType,
            message = errorResponse.message,
            MessageId = errorResponse.eventId
        )
    }
}
