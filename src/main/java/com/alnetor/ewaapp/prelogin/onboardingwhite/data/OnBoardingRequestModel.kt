package com.alnetor.ewaapp.prelogin.onboardingwhite.data

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT user/settings with the onboarding answers. Null fields are left out by Gson.
 */
data class OnBoardingRequestModel(
    @SerializedName("ageRange")
    val ageRange: String? = null,
    @SerializedName("contentAgeRating")
    val contentAgeRating: String? = null,
    @SerializedName("languageLevel")
    val languageLevel: String? = null,
    @SerializedName("learningDirection")
    val learningDirection: String? = null,
    @SerializedName("motivation")
    val motivation: String? = null,
    @SerializedName("email")
    val email: String? = null
)
