/*
 * Wraps an OkHttp WebSocket so the caller's listener gets events in a fixed order. An inner
 * listener checks and advances state before forwarding. Open moves PREPARE to CONNECTED, messages
 * and closing pass only while CONNECTED, and closed or failure reach DISCONNECTED once. Sending,
 * closing and queries go straight to the underlying socket.
 */
package com.alnetor.ewaapp.duelsgame.data

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketSession(okHttpClient: OkHttpClient, request: Request, webSocketListener: WebSocketListener) :
    WebSocket {
    private val webSocket: WebSocket
    /**
     * Written only from the inner listener's callbacks; outside code can read it but not set it.
     */
    var state: State = State.PREPARE
        private set

    companion object {
        const val WEBSOCKET_CODE_SUCCESS = 1000
        const val WEBSOCKET_CODE_CLIENT_CLOSE = 1001
        const val WEBSOCKET_CODE_ERROR = 1002
    }

    private var webSocketListener: WebSocketListener

    init {
        this.webSocketListener = webSocketListener
        // The socket is created here, so connecting starts as soon as the object is built.
        webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (state == State.PREPARE) {
                    state = State.CONNECTED
                    this@WebSocketSession.webSocketListener.onOpen(webSocket, response)
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Drops messages that arrive before open or after disconnect, so the caller only
                // sees them in a live session.
                if (state == State.CONNECTED) {
                    this@WebSocketSession.webSocketListener.onMessage(webSocket, text)
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                if (state == State.CONNECTED) {
                    this@WebSocketSession.webSocketListener.onMessage(webSocket, bytes)
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                if (state == State.CONNECTED) {
                    this@WebSocketSession.webSocketListener.onClosing(webSocket, code, reason)
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // Closed and failure share this guard, so the caller gets at most one terminal
                // callback even if both fire.
                if (state != State.DISCONNECTED) {
                    state = State.DISCONNECTED
                    webSocket.cancel()
                    this@WebSocketSession.webSocketListener.onClosed(webSocket, code, reason)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (state != State.DISCONNECTED) {
                    state = State.DISCONNECTED
                    webSocket.cancel()
                    this@WebSocketSession.webSocketListener.onFailure(webSocket, t, response)
                }
            }
        })
    }

    private fun cancelWebSocket() {
        webSocket.cancel()
    }

    //OVERRIDE
    override fun send(bytes: ByteString): Boolean {
        return webSocket.send(bytes)
    }

    /**
     * Closing leaves state unchanged; it becomes DISCONNECTED only when onClosed or onFailure
     * arrives.
     */
    override fun close(code: Int, reason: String?): Boolean {
        return webSocket.close(code,reason)
    }

    override fun queueSize(): Long {
        return webSocket.queueSize()
    }

    override fun request(): Request {

        return webSocket.request()
    }

    override fun send(text: String): Boolean {
        return webSocket.send(text)
    }

    override fun cancel() {
        // Once disconnected this does nothing, since the socket was already cancelled in the
        // terminal callback.
        if (state != State.DISCONNECTED)
            cancelWebSocket()
    }
}
