/*
 * Back and next permissions for navigation; both default to false.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

data class NavigationState(
    val allowToBack: Boolean = false,
    val allowToNext: Boolean = false
)
