/*
 * Final test outcome; defaults give the UNKNOWN level and zero known words.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

import com.alnetor.ewaapp.models.SettingsLanguageLevel

data class TestResult (val languageLevel: SettingsLanguageLevel = SettingsLanguageLevel.UNKNOWN,
                       val knownWords: Int = 0)
