/*
 * Mutable cell state: button positions list, WordCraftCellsColors color, and whether it is active.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.WordCraftCellsColors

data class CellStateModel(
        var buttonPositions: MutableList<Int>,
        var color: WordCraftCellsColors,
        var isActive: Boolean
)
