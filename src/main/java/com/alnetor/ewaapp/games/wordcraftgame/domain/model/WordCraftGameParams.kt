/*
 * Groups the user's language level with a game id and endpoint, each with a default so the class
 * can be built without arguments.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

import com.alnetor.ewaapp.models.SettingsLanguageLevel

data class WordCraftGameParams(
    val userLanguageLevel: SettingsLanguageLevel = SettingsLanguageLevel.UNKNOWN,
    val gameId: String = "",
    val gameEndpoint: String = ""
)
