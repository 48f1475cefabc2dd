/*
 * Exposes the current onboarding version and a way to clear its cached value.
 */
package com.alnetor.ewaapp.prelogin

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion

interface OnboardingVersionProvider {
    val currentOnboardingVersion: OnboardingVersion
    fun clearCacheOnboardingVersion()
}
