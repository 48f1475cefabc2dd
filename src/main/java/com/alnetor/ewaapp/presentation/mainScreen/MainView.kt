/*
 * Callbacks the presenter drives: tab content, errors and messages as text or resource id, the
 * navigation setup with badges, and the payment screens.
 */
package com.alnetor.ewaapp.presentation.mainScreen

interface MainView {
    fun showCourses()

    fun showGames()

    fun showBooks()

    fun showWords()

    fun showSettings()

    fun showError(errorMessage: String)

    fun showError(messageResId: Int)

    fun showMessage(message: CharSequence)

    fun showMessage(msgId: Int)

    fun setupBottomNavigation(
        selectedAction: MainAction,
        availableActions: List<MainAction>,
        bubbles: List<MainBubble>
    )

    /**
     * The presenter calls one of these two only from its payment check.
     */
    fun openSubscriptionsScreen()

    fun openSalesScreen()
}
