/*
 * Collects five optional onboarding answers as strings, and any answer left unset stays null.
 */
package com.alnetor.ewaapp.prelogin.onboarding.data.model

data class OnBoardingRequestModel(
    val ageRange: String? = null,
    val contentAgeRating: String? = null,
    val languageLevel: String? = null,
    val learningDirection: String? = null,
    val motivation: String? = null
)
