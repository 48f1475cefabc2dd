package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import androidx.annotation.DrawableRes
import com.alnetor.ewaapp.R

/**
 * Colours a found word's cells can take; each names the background drawable of its cells.
 */
enum class WordCraftCellsColors(@DrawableRes val backgroundId: Int) {
    BLUE(R.drawable.word_craft_cell_blue),
    GREEN(R.drawable.word_craft_cell_green),
    ORANGE(R.drawable.word_craft_cell_orange),
    PINK(R.drawable.word_craft_cell_pink),
    PURPLE(R.drawable.word_craft_cell_purple),
    YELLOW(R.drawable.word_craft_cell_yellow)
}
