/*
 * Holds a language's identifiers and supported profiles, with helpers that match it against a
 * given string.
 */
package com.alnetor.ewa_core.domain.model

import java.util.Locale

data class LanguageModel(
    val id: String,
    val code: String = "",
    val name: String = "",
    val label: String = "",
    val nativeName: String = "",
    val supportedProfiles: List<String> = emptyList(),
) {

    /**
     * Matches case-insensitively against the label, name, native name or code; for example, "EN"
     * matches the code "en".
     */
    fun equalsWithLanguage(language: String): Boolean =
        mutableListOf(label, name, nativeName, code)
            .map { it.lowercase(Locale.getDefault()) }
            .contains(language.lowercase(Locale.getDefault()))

    /**
     * Matches exactly and case-sensitively, unlike equalsWithLanguage.
     */
    fun containsSupportedProfile(language: String): Boolean =
        supportedProfiles.contains(language)
}
