/*
 * Holds the puzzle data as four lists, each defaulting to empty, so Payload() needs no arguments.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class Payload(
    val maze: List<Int> = emptyList(),
    val field: List<String> = emptyList(),
    val dimension: List<Int> = emptyList(),
    val words: List<List<Int>> = emptyList()
)
