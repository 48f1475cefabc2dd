/*
 * Pairs an original word with its translation; GameState progress counts the isActive entries.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class OriginalAndTranslateWords(
    val id: String,
    val original: String,
    val translation: String,
    var isActive: Boolean = false
)
