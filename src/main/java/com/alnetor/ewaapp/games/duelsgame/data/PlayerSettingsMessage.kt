/*
 * Nullable player name and avatar string, read as a duel input message.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class PlayerSettingsMessage(
        val name: String?,
        val avatar: String?
): DuelInputMessage()
