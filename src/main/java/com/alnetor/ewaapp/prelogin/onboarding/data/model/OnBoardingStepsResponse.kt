/*
 * Pairs an optional group name with optional settings that hold the onboarding steps string.
 */
package com.alnetor.ewaapp.prelogin.onboarding.data.model

data class OnBoardingStepsResponse(val group: String?, val settings: Settings?)
