/*
 * Error variant of DuelInputMessage, with optional type, text and MessageId.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

data class GameError(
    val errorType : String?,
    val message : String?,
    val MessageId : String?
) :  DuelInputMessage()
