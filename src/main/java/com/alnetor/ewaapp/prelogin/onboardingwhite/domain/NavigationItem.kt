/*
 * Optional navigation target; both fields default to null.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

data class NavigationItem(
    val section: String? = null,
    val courseId: String? = null
)
