/*
 * Onboarding analytics event for choosing the language to learn; it carries the code in the name
 * and in the parameters, and records whether the choice was automatic or made by the user.
 */
package com.alnetor.ewaapp.analytics

import java.util.Locale

class OnboardingLanguageToLearnSelect(private val langCode: String, private val automatically: Boolean): AnalyticEvent() {
    /**
     * A non-blank code is upper-cased with the default locale and appended, so "es" gives
     * Onboarding_ActiveProfile_Select_ES; a blank code adds no suffix.
     */
    override val eventName = "Onboarding_ActiveProfile_Select${langCode.takeIf { it.isNotBlank() }?.let { "_${it.uppercase(Locale.getDefault())}" }.orEmpty()}"
    override val afEventName = "onboarding_active_profile"
    override val afSubtype = "select"
    override fun params(): Map<String, String> = mapOf("language_code" to langCode, "actionSource" to if (automatically) "automatically" else "user")
}
