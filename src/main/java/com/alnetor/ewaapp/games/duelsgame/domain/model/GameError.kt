/*
 * Input message holding an error type, text and message id, all nullable.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class GameError(val errorType: String?, val message: String?, val MessageId: String?): DuelInputMessage()
