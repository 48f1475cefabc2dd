/*
 * Mirrors the request's fields and adds a language accent and a navigation item, with every field
 * nullable and none defaulted.
 */
package com.alnetor.ewaapp.prelogin.onboarding.data.model

data class OnBoardingResponse(
    val ageRange: String?,
    val contentAgeRating: String?,
    val languageAccent: String?,
    val motivation: String?,
    val learningDirection: String?,
    val languageLevel: String?,
    val navigation: NavigationItem?
)
