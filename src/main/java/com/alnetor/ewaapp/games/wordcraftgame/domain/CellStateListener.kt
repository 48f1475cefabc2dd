/*
 * Receives a cell's state so it can be stored; WordCraftPresenter passes it on to the interactor.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

interface CellStateListener {

    fun saveCellState(cellState: CellStateModel)
}
