/*
 * Unwraps a wrapper deep link. It reads the inner target from the af_android_url parameter,
 * falling back to af_dp, parses it into a new scheme and hands it to the matching navigator as an
 * inner navigation, so the inner link is not logged a second time. If neither parameter is
 * present, it opens the main screen on courses.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.UrlSchemeFactory
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.OneLinkDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class OneLinkUiNavigation : UiNavigation<OneLinkDeepLinkUrl>() {
    override fun navigate(context: Context, urlScheme: OneLinkDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)

        // The first non-null of the two parameters is used.
        val deepLinkUrlParam = urlScheme.getParam("af_android_url")
            ?: urlScheme.getParam("af_dp")

        if (deepLinkUrlParam != null) {
            val schemeInner = UrlSchemeFactory.createUrlScheme(deepLinkUrlParam)
            // Saved before delegating, so an inner navigator that saves its own marker, such as
            // the courses one, replaces one_link. Delegation calls provideUiNavigatorForValidUser
            // directly, skipping the authorization check in createNavigator.
            prefManager.saveDeepLinkParam(ONE_LINK)
            DeeplinkUiNavigationFactory.provideUiNavigatorForValidUser(schemeInner.type).navigate(context, schemeInner, true)
        } else {
            context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.COURSES))
        }

    }
}
