package com.alnetor.ewaapp.games.memento.presentation.common

/**
 * Lets the screens inside the chooser show its progress overlay and its error dialog.
 */
interface ProgressCallback {

    fun showProgress(isVisible: Boolean)

    fun showError(message: String)
}
