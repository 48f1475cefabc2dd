/*
 * Binds the dotted JSON key onboarding.pages to onBoardingSteps, kept as one nullable string.
 */
package com.alnetor.ewaapp.prelogin.onboarding.data.model

import com.google.gson.annotations.SerializedName

data class Settings(@SerializedName("onboarding.pages") val onBoardingSteps: String?)
