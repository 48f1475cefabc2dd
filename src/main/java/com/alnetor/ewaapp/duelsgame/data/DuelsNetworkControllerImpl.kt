/*
 * Runs one duel game over a WebSocket: connect builds a session for the current duels endpoint,
 * and each socket callback passes a generation check before it reaches the shared callback logic.
 * When the socket opens, the listener is told and an auth message is sent. Incoming text frames
 * are sorted by their "type" field into typed messages, converted, and handed to the
 * DuelsNetworkListener. Outgoing messages are serialized with Gson and sent through the session. A
 * GameFinished message is forwarded first and then closes the socket.
 */
package com.alnetor.ewaapp.duelsgame.data

import com.alnetor.ewaapp.EwaConfig
import com.alnetor.ewaapp.di.modules.EndpointProvider
import com.alnetor.ewaapp.duelsgame.domain.DuelsNetworkController
import com.alnetor.ewaapp.duelsgame.domain.DuelsNetworkListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

class DuelsNetworkControllerImpl(
    private val okHttpClient: OkHttpClient,
    private val endpointProvider: EndpointProvider,
    private val gson: Gson
) : DuelsNetworkController {

    /**
     * Set in connect before the session is built, so callbacks from that session find it already
     * assigned.
     */
    private lateinit var listener: DuelsNetworkListener
    /**
     * Public methods check isInitialized first; sendMessage and the private disconnect do not, and
     * are reached only after connect.
     */
    private lateinit var webSocketSession: WebSocketSession
    private val jsonParser = JsonParser()
    /**
     * Bumped once per connect under the lock; callback threads read it without the lock, so
     * Volatile makes the newest value visible to them.
     */
    @Volatile
    private var sessionGeneration = 0

    /**
     * Holds the real callback logic; it is only reached through the wrappers from
     * currentSessionListener and is never handed to a session directly.
     */
    private val duelsWebSocketListener: WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.tag("game_duels").d("DuelsWebsocket onOpen")
            listener.onConnected()
            // Auth goes out right after onConnected, on the socket's callback thread.
            sendAuthMessage()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.tag("game_duels").d("DuelsWebsocket onMessage: $text")
            // Blank frames are dropped before parsing, so they never reach the error log.
            if (text.isNotBlank()) {
                handleReceivedMessage(text)
            }
        }

        // Answer the server's close request with a normal closure
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag("game_duels").d("DuelsWebsocket onClosing. code: $code, reason: $reason")
            disconnect(100_0, "Reason from onClosing: $reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag("game_duels").d("DuelsWebsocket onClosed. code: $code, reason: $reason")
            listener.onDisconnected()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.tag("game_duels").d("DuelsWebsocket onFailure. throwable: $t, response: $response")
            // Unlike onClosed, the cause is passed on, so the listener can tell a failure from an
            // ordinary close.
            listener.onDisconnected(t)
        }
    }

    @Synchronized
    override fun connect(listener: DuelsNetworkListener) {
        // Any previous session is cancelled first; its late callbacks are then muted because the
        // new session gets a higher generation.
        if (this::webSocketSession.isInitialized) {
            release()
        }

        Timber.tag("game_duels").d("DuelsWebsocket connect...")
        this.listener = listener
        val request = Request.Builder()
            .url(endpointProvider.currentGameDuelsEndpoint())
            .build()
        webSocketSession = WebSocketSession(okHttpClient, request, currentSessionListener())
    }

    /**
     * Forwards callbacks to the shared listener only while its session is the current one.
     */
    private fun currentSessionListener(): WebSocketListener {
        // Example: the first connect captures generation 1. A second connect makes it 2, so a
        // callback still arriving from the first socket compares 1 with 2 and is dropped.
        val generation = ++sessionGeneration
        return object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (generation == sessionGeneration) duelsWebSocketListener.onOpen(webSocket, response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (generation == sessionGeneration) duelsWebSocketListener.onMessage(webSocket, text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                if (generation == sessionGeneration) duelsWebSocketListener.onClosing(webSocket, code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (generation == sessionGeneration) duelsWebSocketListener.onClosed(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (generation == sessionGeneration) duelsWebSocketListener.onFailure(webSocket, t, response)
            }
        }
    }

    override fun sendAnswer(answer: String) {
        // Before any connect, the answer is dropped silently rather than failing on the
        // uninitialized session.
        if (this::webSocketSession.isInitialized) {
            sendMessage(AnswerRequest(answer))
        }
    }

    @Synchronized
    override fun disconnect() {
        if (this::webSocketSession.isInitialized) {
            // A client-initiated close uses 1001, while a close after the server's request or
            // after the game ends uses 1000.
            disconnect(1001, "Command disconnect from client")
        }
    }

    @Synchronized
    override fun release() {
        if (this::webSocketSession.isInitialized) {
            Timber.tag("game_duels").d("DuelsWebsocket release...")
            // The generation is left unchanged here, so callbacks the cancelled socket still emits
            // reach the listener until the next connect bumps it.
            webSocketSession.cancel()
        }
    }


    private fun sendAuthMessage() {
        // Sent once per opened socket, carrying the app's current session id.
        sendMessage(AuthMessageRequest(EwaConfig.sessionId, "v1"))
    }

    @Synchronized
    private fun sendMessage(message: DuelOutputMessage) {
        val jsonMessage = gson.toJson(message)

        Timber.tag("game_duels").d("DuelsWebsocket sendMessage: $jsonMessage")
        webSocketSession.send(jsonMessage)
    }

    @Synchronized
    private fun disconnect(code: Int, reason: String) {
        Timber.tag("game_duels").d("DuelsWebsocket disconnect... with code: $code, reason: $reason")
        webSocketSession.close(code, reason)
    }

    private fun handleReceivedMessage(message: String) {
        try {
            // Malformed JSON, or a value that is not an object such as an array, throws here and
            // ends in the catch below.
            val jsonObject = jsonParser.parse(message) as JsonObject
            // A missing type key gives null, which falls to the else branch and is logged as
            // unknown.
            val typeMessage = jsonObject["type"]?.asString
            // For example, a frame with type GameFinished is decoded as GameFinishedMessage and
            // later closes the socket.
            val classOfT: Class<out DuelInputMessage> = when (typeMessage) {
                "GameStarted" -> GameStartedMessage::class.java
                "GameAnswerCorrectness" -> AnswerCorrectnessMessage::class.java
                "GameFinished" -> GameFinishedMessage::class.java
                "Error" -> ErrorMessage::class.java
                else -> throw Exception("Websoket onMessage error: unknown type message: $typeMessage")
            }

            // The whole object, type key included, is mapped onto the chosen class; Gson ignores
            // keys the class lacks.
            val duelInputMessage = gson.fromJson(jsonObject, classOfT)
            handleReceivedMessage(duelInputMessage)
        } catch (e: Exception) {
            // Any failure is only logged, including one thrown by the listener; the listener is
            // not told and the socket stays open.
            Timber.tag("game_duels").e(e)
        }
    }

    private fun handleReceivedMessage(message: DuelInputMessage) {
        when (message) {
            is GameStartedMessage -> {
                listener.onMessage(
                    DuelsGameMessagesConverter.convert(message)
                )
            }
            is AnswerCorrectnessMessage -> {
                listener.onMessage(
                    DuelsGameMessagesConverter.convert(message)
                )
            }
            is ErrorMessage -> {
                listener.onMessage(
                    DuelsGameMessagesConverter.convert(message)
                )
            }
            is GameFinishedMessage -> {
                handleGameFinishedMessage(message)
            }
        }
    }

    private fun handleGameFinishedMessage(gameFinishedMessage: GameFinishedMessage) {
        // The listener gets the finished message before the close starts, so it sees the result
        // first.
        listener.onMessage(
            DuelsGameMessagesConverter.convert(gameFinishedMessage)
        )
        disconnect(100_0, "Command disconnect after game finished")
    }
}
