/*
 * Pairs an optional section with an optional course id, both defaulting to null.
 */
package com.alnetor.ewaapp.prelogin.onboarding.data.model

data class NavigationItem(
    val section: String?=null,
    val courseId: String?=null
)
