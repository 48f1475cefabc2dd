/*
 * Immutable result pairing a UrlScheme with the user-authorization and pending-deep-link flags.
 */
package com.alnetor.ewaapp.presentation.deeplinks

import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme

data class ValidationResult<T : UrlScheme>(
    val urlScheme: T,
    val isUserAuthorized: Boolean,
    val isPendingDeepLinkExist: Boolean
)
