/*
 * Server "Error" frame as decoded by Gson; every field may be null.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class ErrorMessage(
    val errorType: String?,
    val message: String?,
    val eventId: String?
) : DuelInputMessage()
