/*
 * Runs a duel game over an OkHttp WebSocket. connect stores the listener and creates a session for
 * the endpoint; when the socket opens, the listener is told it is connected and an auth message
 * with the session id is sent. Incoming JSON text is routed by its "type" field into typed
 * messages, which are converted and passed to the listener; a finished game is forwarded and then
 * the socket is closed. Each session gets a generation number, and socket callbacks are forwarded
 * only while their generation is current, so a replaced socket stays silent. connect, disconnect,
 * release and sending are synchronized on this controller.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

class DuelsNetworkControllerImpl constructor(
    private val sessionController: SessionController,
    private val okHttpClient: OkHttpClient,
    private val endpointProvider: EndpointProvider,
    private val gson: Gson
) : DuelsNetworkController {

    /**
     * Set by connect before any session is created, so socket callbacks always find it
     * initialized.
     */
    private lateinit var listener: DuelsNetworkListener

    /**
     * Replaced on every connect; sendAnswer, disconnect and release check isInitialized, so they
     * do nothing before the first connect.
     */
    private lateinit var webSocketSession: WebSocketSession

    /**
     * Volatile because connect writes it under the lock, while listenerFor callbacks read it on
     * OkHttp's threads without the lock.
     */
    @Volatile
    private var sessionGeneration = 0

    @Synchronized
    override fun connect(listener: DuelsNetworkListener) {
        // Cancels the previous socket before a new one is created, so two sessions are not left
        // running side by side.
        if (::webSocketSession.isInitialized) release()

        Timber.tag("game_duels").d("DuelsWebsocket connect...")

        this.listener = listener
        val request = Request.Builder()
            .url(endpointProvider.provideEndpoint())
            .build()

        // Example: the first connect gets generation 1 and a second connect gets 2, so the first
        // socket's callbacks, which still hold 1, are dropped.
        val generation = ++sessionGeneration
        webSocketSession = WebSocketSession(okHttpClient, request, listenerFor(generation))
    }

    private val duelsWebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.tag("game_duels").d("DuelsWebsocket onOpen")
            listener.onConnected()
            // Auth is the first outgoing message on every new socket, and the session id is read
            // at this point rather than when connect is called.
            sendAuthMessage()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.tag("game_duels").d("DuelsWebsocket onMessage: $text")

            if (text.isBlank()) return
            handleReceivedMessage(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag("game_duels").d("DuelsWebsocket onClosing. code: $code, reason: $reason")
            // Answers a close started by the server by closing with the success code; onClosed
            // then reports the disconnect to the listener.
            disconnect(WebSocketSession.WEBSOCKET_CODE_SUCCESS, "Reason from onClosing: $reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag("game_duels").d("DuelsWebsocket onClosed. code: $code, reason: $reason")
            listener.onDisconnected()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.tag("game_duels").d("DuelsWebsocket onFailure. throwable: $t, response: $response")
            // Failures pass the throwable to the listener, unlike a normal close.
            listener.onDisconnected(t)
        }
    }

    // Forwards callbacks only while the socket it was created for is still the current session.
    private fun listenerFor(generation: Int) = object : WebSocketListener() {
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

    override fun sendAnswer(answer: String) {
        // Before the first connect, answers are dropped silently; after a close, the send is still
        // handed to the old session.
        if (::webSocketSession.isInitialized) sendMessage(AnswerRequest(answer))
    }

    @Synchronized
    override fun disconnect() {
        // A client-initiated close uses the client close code, while closes prompted by the server
        // or by a finished game use the success code.
        if (::webSocketSession.isInitialized) disconnect(WebSocketSession.WEBSOCKET_CODE_CLIENT_CLOSE, "Command disconnect from client")
    }

    @Synchronized
    override fun release() {
        if (::webSocketSession.isInitialized) {
            Timber.tag("game_duels").d("DuelsWebsocket release...")
            // release leaves sessionGeneration unchanged, so callbacks from the cancelled socket
            // still pass the generation check until the next connect.
            webSocketSession.cancel()
        }
    }

    private fun sendAuthMessage() {
        sendMessage(AuthMessageRequest(sessionController.sessionId, "v1"))
    }

    @Synchronized
    private fun sendMessage(message: DuelOutputMessage) {
        gson.toJson(message).let {
            // The auth message carries the session id, so only its type is logged
            val logged = if (message is AuthMessageRequest) message.javaClass.simpleName else it
            Timber.tag("game_duels").d("DuelsWebsocket sendMessage: $logged")
            webSocketSession.send(it)
        }
    }

    @Synchronized
    private fun disconnect(code: Int, reason: String) {
        Timber.tag("game_duels").d("DuelsWebsocket disconnect... with code: $code, reason: $reason")
        // This overload assumes the session exists; public callers check isInitialized first.
        webSocketSession.close(code, reason)
    }

    private val jsonParser = JsonParser()

    private fun handleReceivedMessage(message: String) {
        try {
            // Any failure here is caught below and only logged, so the message is dropped. This
            // includes non-JSON text, a JSON value that is not an object, a missing or unknown
            // type, and an exception thrown by the listener.
            jsonParser.parse(message)
                .let { it as JsonObject }
                .let {
                    val type = it["type"]?.asString
                    when (type) {
                        "GameStarted" -> {
                            val gameStartedMessage =
                                gson.fromJson(it, GameStartedMessage::class.java)
                            handleReceivedMessage(gameStartedMessage)
                        }
                        "GameFinished" -> {
                            val gameFinishedMessage =
                                gson.fromJson(it, GameFinishedMessage::class.java)
                            handleReceivedMessage(gameFinishedMessage)
                        }
                        "Error" -> {
                            val errorMessage = gson.fromJson(it, ErrorMessage::class.java)
                            handleReceivedMessage(errorMessage)
                        }
                        "GameAnswerCorrectness" -> {
                            val answerCorrectnessMessage =
                                gson.fromJson(it, AnswerCorrectnessMessage::class.java)
                            handleReceivedMessage(answerCorrectnessMessage)
                        }
                        else -> {
                            throw Exception("Websoket onMessage error: unknown type message: $type")
                        }
                    }
                }
        } catch (e: Exception) {
            Timber.tag("game_duels").e(e)
        }

    }

    /**
     * Dispatches by runtime type; any other DuelInputMessage subtype is ignored.
     */
    private fun handleReceivedMessage(message: DuelInputMessage) {
        when (message) {
            is GameStartedMessage -> listener.onMessage(
                DuelsGameMessagesConverter.convert(message)
            )
            is AnswerCorrectnessMessage -> listener.onMessage(
                DuelsGameMessagesConverter.convert(message)
            )
            is ErrorMessage -> listener.onMessage(
                DuelsGameMessagesConverter.convert(message)
            )
            is GameFinishedMessage -> handleGameFinishedMessage(message)
            else -> {}
        }
    }

    /**
     * The result reaches the listener before the close starts, so the final result's onMessage
     * comes before onDisconnected.
     */
    private fun handleGameFinishedMessage(gameFinishedMessage: GameFinishedMessage) {
        listener.onMessage(
            DuelsGameMessagesConverter.convert(gameFinishedMessage)
        )

        disconnect(WebSocketSession.WEBSOCKET_CODE_SUCCESS, "Command disconnect after game finished")
    }
}
