/*
 * Callback for reporting a wrong combination in the word craft game.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

interface WrongCombinationListener {

    fun wrongCombinationListener()
}
