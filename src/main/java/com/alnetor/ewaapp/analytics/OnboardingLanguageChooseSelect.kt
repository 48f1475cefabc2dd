/*
 * Onboarding analytics event for choosing a language; the code appears in both the event name and
 * the parameters.
 */
package com.alnetor.ewaapp.analytics

import java.util.Locale

class OnboardingLanguageChooseSelect(private val langCode: String): AnalyticEvent() {

    /**
     * A non-blank code is upper-cased with the default locale and appended, so "en" gives
     * Onboarding_Language_Select_EN; a blank code leaves the name without a suffix.
     */
    override val eventName = "Onboarding_Language_Select${langCode.takeIf { it.isNotBlank() }?.let { "_${it.uppercase(Locale.getDefault())}" }.orEmpty()}"
    override val afEventName = "onboarding_language"
    override val afSubtype = "select"
    override fun params(): Map<String, String> = mapOf("language_code" to langCode)
}
