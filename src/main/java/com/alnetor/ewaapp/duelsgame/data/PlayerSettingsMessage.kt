/*
 * Player name and avatar, both nullable, parsed as a duel input message.
 */
package com.alnetor.ewaapp.duelsgame.data

data class PlayerSettingsMessage(val name: String?, val avatar: String?) : DuelInputMessage()
