package com.alnetor.ewaapp.prelogin.onboardingwhite.data

import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.NavigationItem
import com.google.gson.annotations.SerializedName

/**
 * User settings returned after the onboarding answers were saved.
 */
data class OnBoardingResponse(
    @SerializedName("ageRange")
    val ageRange: String? = null,
    @SerializedName("contentAgeRating")
    val contentAgeRating: String? = null,
    @SerializedName("languageAccent")
    val languageAccent: String? = null,
    @SerializedName("motivation")
    val motivation: String? = null,
    @SerializedName("learningDirection")
    val learningDirection: String? = null,
    @SerializedName("languageLevel")
    val languageLevel: String? = null,
    @SerializedName("navigation")
    val navigation: NavigationItem? = null
)
