/*
 * Callbacks for restarting a game, restarting with a game counter, and the dialog's back button.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import android.view.View

interface RestartGameListener {

    fun onRestartGame(view: View)

    fun onRestartWithGameCounter()

    fun onDialogBackButtonClick()
}
