package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages

/**
 * Which language a language page asks for: the interface language or the one to learn.
 */
enum class ChooseLanguageType {
    LANGUAGE,
    LANGUAGE_TO_LEARN
}
