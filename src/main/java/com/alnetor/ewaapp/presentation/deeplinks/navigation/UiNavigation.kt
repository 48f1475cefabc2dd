/*
 * Typed base navigator whose default navigate only logs the link and tracks its handled event, and
 * only for outer calls. Subclasses call it first and then start their own screens.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.createHandledEvent
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme
import timber.log.Timber

abstract class UiNavigation<T: UrlScheme> : UiDeepLinkNavigation() {

    open fun navigate(
        context: Context,
        urlScheme: T,
        isInnerNavigate: Boolean = false
    ) {
        // Inner calls from another navigator skip this step, so a link that is unwrapped and
        // delegated is tracked only once.
        if (!isInnerNavigate) {
            Timber.tag("deep_link").i("Navigate by urlScheme: $urlScheme")
            eventLogger.trackEvent(urlScheme.createHandledEvent())
        }
    }
}
