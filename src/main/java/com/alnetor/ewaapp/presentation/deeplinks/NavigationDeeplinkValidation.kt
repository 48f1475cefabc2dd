/*
 * Reads two values from PreferencesManager and bundles them with the given UrlScheme into a
 * ValidationResult used for deep-link navigation.
 */
package com.alnetor.ewaapp.presentation.deeplinks

import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme
import javax.inject.Inject

class NavigationDeeplinkValidation @Inject constructor(private val preferencesManager: PreferencesManager) {

    fun validationResponse(urlScheme: UrlScheme): ValidationResult<UrlScheme> {
        // A user counts as authorized only when userLang is neither null nor blank.
        val isUserAuthorized = !preferencesManager.userLang.isNullOrBlank()
        val isPendingDeepLinkExist = preferencesManager.pendingDeepLinkParam.isNotBlank()

        return ValidationResult(urlScheme, isUserAuthorized, isPendingDeepLinkExist)
    }
}
