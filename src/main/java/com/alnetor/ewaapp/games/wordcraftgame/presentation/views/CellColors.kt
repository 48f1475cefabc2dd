/*
 * Picks a random color and keeps returning it until prepareNewColor resets it; doNotRepeatColor
 * marks that color used so later picks skip it, and clear forgets all used colors.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import java.util.Random

class CellColors {

  private val usedColor = mutableListOf<WordCraftCellsColors>()
  private var current: WordCraftCellsColors? = null

  fun getRandomColor(): WordCraftCellsColors {
    if (usedColor.size == WordCraftCellsColors.values().size){
      return WordCraftCellsColors.BLUE
    }

    var result = current
    if (result != null){
      return result
    }

    val rnd = Random()
    result = WordCraftCellsColors.values()[rnd.nextInt(WordCraftCellsColors.values().size)]
    // Redraws recursively until an unused color comes up.
    if (result in usedColor) {
      result = getRandomColor()
    } else {
      current = result
    }
    return result
  }

  fun doNotRepeatColor() {
    current?.let{usedColor.add(it)}
  }

  fun prepareNewColor(){
    current = null
  }

  fun clear(){
    usedColor.clear()
  }
}
