/*
 * Page that adds a mutable savedValue which, unlike the selection on OnboardingListPage, is not
 * checked against any list of choices.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId

import java.io.Serializable

open class OnboardingValuePage(
    id: OnboardingPageId,
    isCompleted: Boolean = false,
    canSkip: Boolean = false,
    var savedValue: String? = null
) : OnboardingPage(id, isCompleted, canSkip), Serializable
