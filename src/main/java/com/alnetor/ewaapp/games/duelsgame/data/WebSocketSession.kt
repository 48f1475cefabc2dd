/*
 * Wraps an OkHttp WebSocket and gates the caller's listener with a three-step state: PREPARE until
 * the first open, CONNECTED while messages and closing notices pass through, and DISCONNECTED
 * after a close or failure. The inner socket is created during construction, so connecting starts
 * as soon as the object exists. Send, close, queue size and request go straight to the inner
 * socket; only cancel checks the state first.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketSession(
        okHttpClient: OkHttpClient,
        request: Request,
        private var webSocketListener: WebSocketListener
) : WebSocket {

    private var state = State.PREPARE

    /**
     * Text, bytes and closing events that arrive outside CONNECTED are dropped here, so the
     * caller's listener never sees them before open or after disconnect.
     */
    private val webSocket: WebSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
        override fun onOpen(socket: WebSocket, response: Response) {
            // Only an open seen while still in PREPARE is forwarded.
            if (state == State.PREPARE) {
                state = State.CONNECTED
                webSocketListener.onOpen(socket, response)
            }
        }

        override fun onMessage(socket: WebSocket, text: String) {
            if (state == State.CONNECTED) {
                webSocketListener.onMessage(socket, text)
            }
        }

        override fun onMessage(socket: WebSocket, bytes: ByteString) {
            if (state == State.CONNECTED) {
                webSocketListener.onMessage(socket, bytes)
            }
        }

        override fun onClosing(socket: WebSocket, code: Int, reason: String) {
            if (state == State.CONNECTED) {
                webSocketListener.onClosing(socket, code, reason)
            }
        }

        override fun onClosed(socket: WebSocket, code: Int, reason: String) {
            // Close and failure share this guard, so the caller gets at most one final callback,
            // and the socket is cancelled before it is forwarded.
            if (state != State.DISCONNECTED) {
                state = State.DISCONNECTED
                socket.cancel()
                webSocketListener.onClosed(socket, code, reason)
            }
        }

        override fun onFailure(socket: WebSocket, t: Throwable, response: Response?) {
            if (state != State.DISCONNECTED) {
                state = State.DISCONNECTED
                socket.cancel()
                webSocketListener.onFailure(socket, t, response)
            }
        }
    })

    /**
     * Does nothing once the state is DISCONNECTED, so a cancel after a close or failure leaves the
     * socket alone.
     */
    override fun cancel() {
        if (state != State.DISCONNECTED) {
            cancelWebSocket()
        }
    }

    override fun close(code: Int, reason: String?): Boolean {
        return webSocket.close(code, reason)
    }

    override fun queueSize(): Long {
        return webSocket.queueSize()
    }

    override fun request(): Request {
        return webSocket.request()
    }

    override fun send(text: String) = webSocket.send(text)

    override fun send(bytes: ByteString) = webSocket.send(bytes)

    fun getState(): State {
        return state
    }

    private fun cancelWebSocket() {
        webSocket.cancel()
    }

    companion object {
        const val WEBSOCKET_CODE_SUCCESS = 1000
        const val WEBSOCKET_CODE_CLIENT_CLOSE = 1001
        const val WEBSOCKET_CODE_ERROR = 1002
    }
}
