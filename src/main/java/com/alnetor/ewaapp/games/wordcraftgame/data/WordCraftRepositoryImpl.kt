/*
 * Implements WordCraftRepository on top of WordCraftApi using RxJava Singles that subscribe on the
 * IO scheduler and log through Timber. wordCraftStart sends a fixed StartGame request and maps the
 * network response into a domain GameState. wordCraftFinish posts the finish stats and emits the
 * score of the first stats entry. Errors are logged in doOnError and still reach the subscriber,
 * because nothing here recovers from them.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.alnetor.ewaapp.data.network.api.WordCraftApi
import com.alnetor.ewaapp.games.wordcraftgame.data.model.WordCraftStartBody
import com.alnetor.ewaapp.games.wordcraftgame.data.model.WordCraftStartBodyPayload
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.Payload
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.TranslateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.WordCraftModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.WordCraftPlayer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class WordCraftRepositoryImpl(
    private val apiClient: WordCraftApi
) : WordCraftRepository {

    override fun wordCraftStart(): Single<GameState> {
        Timber.i("WordCraft start game")
        // The request payload is the same fixed list on every call, so callers cannot change it.
        val payload = WordCraftStartBodyPayload(listOf(6, 4))
        val body = WordCraftStartBody("StartGame", payload)
        // subscribeOn moves the request onto the IO scheduler. The thread that receives the result
        // is left to the caller's observeOn.
        return apiClient.startWordCraftGame(body)
            .subscribeOn(Schedulers.io())
            .map {
                Timber.i("WordCraft start game response. $it")
                GameState(
                    wordGameModel = WordCraftModel(
                        it.gameId,
                        Payload(
                            it.payload.maze,
                            it.payload.field,
                            it.payload.dimensions,
                            it.payload.words
                        ),
                        it.words.map { data -> TranslateModel(data.id, data.origin, data.translations) },
                        it.player.map { player ->  WordCraftPlayer(player.playerId) }
                    ),
                    originalAndTranslate = it.words.map { origin ->
                        OriginalAndTranslateWords(origin.id, origin.origin, origin.translations[0])
                    },
                    currentWord = ""
                )
            }
            .doOnSuccess {
                Timber.i("WordCraft start model: ${it.wordGameModel}")
                val auditData = it.wordGameModel
                // A maze and field of different sizes only produce a warning. The Single still
                // succeeds with the unchecked data.
                if (auditData.payload.maze.size != auditData.payload.field.size) {
                    Timber.w("WordCard start data is invalid. GameId: ${auditData.gameId}")
                }
            }
            .doOnError {
                Timber.i(it, "Error when start WordCraft game")
            }
    }

    override fun wordCraftFinish(wordCraftFinishBody: FinishStats): Single<Int> {
        Timber.i("WordCraft finish model: $wordCraftFinishBody")
        return apiClient.finishWordCraftGame(wordCraftFinishBody)
            .subscribeOn(Schedulers.io())
            .map {
                // Only the first stats entry is used. An empty stats list throws inside map, which
                // fails the Single and triggers the error log below.
                it.stats[0].score
            }
            .doOnSuccess {
                Timber.i("WordCraft finished. Score $it. GameId: ${wordCraftFinishBody.gameId}")
            }
            .doOnError {
                Timber.i(it, "WordCraft error request finish. GameId: ${wordCraftFinishBody.gameId}")
            }
    }
}
