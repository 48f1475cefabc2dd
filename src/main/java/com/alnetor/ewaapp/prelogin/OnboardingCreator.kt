/*
 * Builds the Intent that opens the onboarding screen by passing the caller's context to
 * OnboardingActivity.newIntent and returning that Intent unchanged.
 */
package com.alnetor.ewaapp.prelogin

import android.content.Context
import android.content.Intent

import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity

object OnboardingCreator {

    fun createOnboardingActivity(context: Context): Intent {

        val onboardingVersion = createWhiteOnboarding(context)

        return onboardingVersion
    }

    private fun createWhiteOnboarding(context: Context) = OnboardingActivity.Companion.newIntent(context)
}
