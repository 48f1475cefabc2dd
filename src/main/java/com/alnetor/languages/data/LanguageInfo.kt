/*
 * Holds the three lists LanguageUseCaseImpl serves: languages, sign-in ways and available
 * functionals; LanguageUseCaseImpl builds it with all three empty too.
 */
package com.alnetor.languages.data

import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.domain.model.LanguageModel

data class LanguageInfo(
    val languages: List<LanguageModel>,
    val authWays: List<AvailableAuthWays>,
    val availableFunctionals: List<AvailableFunctional>
)
