/*
 * Outgoing duel auth message; Gson writes sessionId under the "jwt" key.
 */
package com.alnetor.ewaapp.duelsgame.data

import com.google.gson.annotations.SerializedName

data class AuthMessageRequest(
    @SerializedName("jwt")
    val sessionId: String,
    val version: String,
): DuelOutputMessage()
