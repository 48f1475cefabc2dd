/*
 * Receives a word taken from the grid, together with its outcome on the grid, for checking.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

interface WordCraftGameListener {

    fun checkWord(word: String, wordOnGridState: WordOnGridState)
}
