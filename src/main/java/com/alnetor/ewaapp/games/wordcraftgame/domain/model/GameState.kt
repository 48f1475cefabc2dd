/*
 * Holds the changeable state of one round: the model, hint count, word pairs, cell states and
 * current word.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel

data class GameState(
    var wordGameModel: WordCraftModel = WordCraftModel(),
    var usedHints: Int = 0,
    var originalAndTranslate: List<OriginalAndTranslateWords> = listOf(),
    val cellStateModel: MutableList<CellStateModel> = mutableListOf(),
    var userUsedWordHint: String = "",
    var currentWord: String = ""
) {
    /**
     * Empties the list in place, because the property itself cannot be reassigned.
     */
    fun clearCellState() {
        cellStateModel.clear()
    }

    /**
     * This is the share of word pairs marked active: 3 of 4 gives 0.75, and an empty list gives 0
     * instead of dividing by zero.
     */
    val progress: Float
        get() {
            val allWordsProgressScale = originalAndTranslate.size
            val successesWordsProgressScale = originalAndTranslate.count { it.isActive }
            return if (allWordsProgressScale > 0) {
                successesWordsProgressScale / allWordsProgressScale.toFloat()
            } else {
                0f
            }
        }
}
