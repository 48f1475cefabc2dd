/*
 * Serializable base page with a fixed id and skip flag and a mutable completion flag.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId

import java.io.Serializable

open class OnboardingPage(
    val id: OnboardingPageId,
    var isCompleted: Boolean = false,
    val canSkip: Boolean = false
): Serializable
