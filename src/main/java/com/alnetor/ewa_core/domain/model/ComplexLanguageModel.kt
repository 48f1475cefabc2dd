package com.alnetor.ewa_core.domain.model

/**
 * The user's interface language, the language he learns, and the languages he can learn from his
 * interface language.
 */
data class ComplexLanguageModel(
    val currentLanguage: LanguageModel,
    val currentLanguageToLearn: LanguageModel,
    val supportLanguagesToLearn: List<LanguageModel>
)
