/*
 * A one-method hook whose Boolean result reports back-press handling to its caller.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages

interface PageBackPressed {
    fun onProcessedBackPress(): Boolean
}
