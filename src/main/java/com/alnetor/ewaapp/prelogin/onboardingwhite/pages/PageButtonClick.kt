/*
 * A one-method hook whose Boolean result reports next-button handling to its caller.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages

interface PageButtonClick {
    fun onProcessedNextButtonClick(): Boolean
}
