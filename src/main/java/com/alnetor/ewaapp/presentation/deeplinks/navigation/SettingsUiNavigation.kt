/*
 * Handles a settings deep link: after the shared logging step, it opens the main screen as a
 * deep-link launch with the settings action and saves no deep-link parameter.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.SettingsDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class SettingsUiNavigation : UiNavigation<SettingsDeepLinkUrl>() {
    override fun navigate(context: Context, urlScheme: SettingsDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)
        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.SETTINGS))
    }
}
