/*
 * Stands in for the app's duels game server: a WebSocket at /ws where a plain stand-in opponent
 * (a bot) is matched with the player, answers each word after the player does and the duel runs
 * to its result (or ends when its time is up).
 *
 * Client -> server: {"jwt":"<session id>","version":"v1"} once, then {"answer":"<translation>"}.
 * Server -> client: GameStarted, GameAnswerCorrectness (for both players), GameFinished, Error.
 */
package com.alnetor.standin.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import com.google.gson.JsonParser
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class StandInDuels(private val server: StandInServer) {

    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "standin-duels").apply { isDaemon = true } }

    /** Finished duels: id -> result from the player's side. */
    val results: MutableMap<String, String> = java.util.Collections.synchronizedMap(linkedMapOf())

    /** How long a duel runs before it ends with the answers given so far (tests may shorten it). */
    @Volatile var timeoutSeconds: Int = TIMEOUT_SECONDS

    /** Of every four words, how many the bot knows (tests may change it). */
    @Volatile var botKnowsOfFour: Int = 3

    fun stop() { timer.shutdownNow() }

    fun upgrade(call: StandInServer.Call): MockResponse = MockResponse().withWebSocketUpgrade(Session())

    private inner class Session : WebSocketListener() {
        private var account: Account? = null
        private lateinit var duelId: String
        private var words: List<CWord> = emptyList()
        private val translations = mutableMapOf<String, List<String>>()
        private var index = 0
        private var playerScore = 0
        private var botScore = 0
        private var playerCorrect = 0
        private var botCorrect = 0
        private var finished = false
        private var timeout: ScheduledFuture<*>? = null
        private lateinit var random: Random

        private fun send(ws: WebSocket, msg: Map<String, Any?>) { ws.send(server.gson.toJson(msg)) }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(this) {
            val o = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) {
                send(webSocket, error("BadMessage", "The message is not JSON")); return
            }
            when {
                o.has("jwt") -> start(webSocket, o.get("jwt").asString)
                o.has("answer") -> answer(webSocket, o.get("answer").asString)
                else -> send(webSocket, error("BadMessage", "Unknown message"))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this) { timeout?.cancel(false); finished = true }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this) { timeout?.cancel(false); finished = true }
        }

        private fun start(ws: WebSocket, jwt: String) {
            if (account != null) { send(ws, error("AlreadyStarted", "The duel has started")); return }
            val a = server.state.accountBySession(jwt)
            if (a == null) {
                send(ws, error("Unauthorized", "No valid session"))
                ws.close(4001, "Unauthorized")
                return
            }
            account = a
            duelId = server.state.nextId("duel")
            random = Random(duelId.hashCode().toLong())
            val lang = a.lang
            words = server.state.locked {
                StandInContent.words.sortedBy { if (a.wordStatus[it.id] == "learning") 0 else 1 }.take(12).shuffled(random).take(WORDS)
            }
            words.forEach { w ->
                val wrong = StandInContent.words.filter { it.id != w.id }.shuffled(random).take(3).map { it.meaning(lang).first() }
                translations[w.id] = listOf(w.meaning(lang).first()) + wrong
            }
            send(ws, mapOf(
                "type" to "GameStarted", "_id" to duelId, "isBotGame" to true, "timeout" to timeoutSeconds,
                "players" to listOf(
                    mapOf("_id" to a.id, "settings" to mapOf("name" to (a.settings["name"] ?: "You"), "avatar" to a.settings["avatar"])),
                    mapOf("_id" to BOT_ID, "settings" to mapOf("name" to "Robin", "avatar" to "avatar_woman_6"))
                ),
                "words" to words.map { mapOf("_id" to it.id, "origin" to it.origin, "translations" to translations[it.id]) }
            ))
            timeout = timer.schedule({ synchronized(this) { finish(ws) } }, timeoutSeconds.toLong(), TimeUnit.SECONDS)
        }

        private fun answer(ws: WebSocket, text: String) {
            if (account == null) { send(ws, error("NotStarted", "Send jwt first")); return }
            if (finished || index >= words.size) { send(ws, error("Finished", "No word left")); return }
            val word = words[index++]
            val correct = text == translations[word.id]!!.first()
            if (correct) { playerCorrect++; playerScore += SCORE }
            send(ws, mapOf("type" to "GameAnswerCorrectness", "playerId" to account!!.id, "correct" to correct, "score" to playerScore))
            // the bot answers the same word; it knows about botKnowsOfFour words in four
            val botRight = random.nextInt(4) >= 4 - botKnowsOfFour
            if (botRight) { botCorrect++; botScore += SCORE }
            send(ws, mapOf("type" to "GameAnswerCorrectness", "playerId" to BOT_ID, "correct" to botRight, "score" to botScore))
            if (index == words.size) finish(ws)
        }

        private fun finish(ws: WebSocket) {
            if (finished || account == null) return
            finished = true
            timeout?.cancel(false)
            val answered = index
            val result = when { playerScore > botScore -> "win"; playerScore == botScore -> "draw"; else -> "loose" }
            val reward = when (result) { "win" -> 30; "draw" -> 10; else -> 0 }
            server.state.locked { account!!.totalScore += reward }
            results[duelId] = result
            send(ws, mapOf("type" to "GameFinished", "result" to result, "stats" to listOf(
                mapOf("playerId" to account!!.id, "reward" to reward, "correct" to playerCorrect, "incorrect" to answered - playerCorrect),
                mapOf("playerId" to BOT_ID, "reward" to (if (result == "loose") 30 else if (result == "draw") 10 else 0),
                    "correct" to botCorrect, "incorrect" to answered - botCorrect)
            )))
        }

        private fun error(type: String, message: String) =
            mapOf("type" to "Error", "errorType" to type, "message" to message, "eventId" to java.util.UUID.randomUUID().toString())
    }

    companion object {
        const val BOT_ID = "bot-robin"
        const val WORDS = 7
        const val SCORE = 10
        const val TIMEOUT_SECONDS = 60
    }
}
