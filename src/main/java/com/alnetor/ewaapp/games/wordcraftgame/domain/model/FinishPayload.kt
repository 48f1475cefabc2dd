/*
 * Carries the words the player matched and their hint count.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class FinishPayload(
    val matchedWords: List<String>,
    val usedHints: Int
)
