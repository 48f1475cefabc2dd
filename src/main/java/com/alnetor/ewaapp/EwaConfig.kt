/*
 * Keeps the PreferencesManager passed to init and answers which language the user is learning.
 */
package com.alnetor.ewaapp

import com.alnetor.ewaapp.managers.PreferencesManager

/**
 * Ewa global Configuration class
 */
@Deprecated("Remove this singleton")
object EwaConfig {

	@Volatile
	private var preferencesManager: PreferencesManager? = null

	/**
	 * The onboarding choice wins only while userLang is blank; otherwise languageToLearn is used,
	 * and before init the result is empty.
	 */
	@JvmStatic
	fun languageToLearn(): String {

		val onboardingLanguageToLearn = when {
			preferencesManager?.userLang.isNullOrBlank() -> preferencesManager?.onboardingLanguageToLearn
			else -> null
		}

		return when {
			onboardingLanguageToLearn.isNullOrBlank().not() -> onboardingLanguageToLearn
			else -> preferencesManager?.languageToLearn ?: ""
		} ?: ""
	}

	@JvmStatic
	fun init(preferencesManager: PreferencesManager) {
		EwaConfig.preferencesManager = preferencesManager
	}
}
