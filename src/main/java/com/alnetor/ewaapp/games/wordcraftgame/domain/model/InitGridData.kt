/*
 * Bundles a grid's dimension, letters, maze values, per-word integer lists and word pairs.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class InitGridData(
    val dimension: Int,
    val letters: List<String>,
    val maze: List<Int>,
    val words: List<List<Int>>,
    val originalWords: List<OriginalAndTranslateWords>
)
