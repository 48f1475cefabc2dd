/*
 * A page takes a host listener and reports navigation, title, progress and close-button visibility
 * back through it.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation

interface OnboardingPage {

    fun setPageListener(pageListener: Listener)

    interface Listener {

        fun goToNextScreen(position: Int)

        fun provideTitle(title: String)

        fun showProgress(show: Boolean)

        fun showCloseButton(show: Boolean)
    }
}
