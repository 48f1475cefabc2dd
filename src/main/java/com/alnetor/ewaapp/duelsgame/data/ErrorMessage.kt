/*
 * Server "Error" message; nullable fields let JSON keys that are left out arrive as null.
 */
package com.alnetor.ewaapp.duelsgame.data

data class ErrorMessage(
    val errorType: String?,
    val message: String?,
    val eventId: String?
) : DuelInputMessage()
