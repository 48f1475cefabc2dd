/*
 * Handles a timed-sale deep link by launching two activities at once: the main screen as a
 * deep-link launch with no action, and the sale screen on top of it with "DeepLink" as its source
 * string.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.SaleWithTimeDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.sales.presentation.SaleActivity

internal class SaleWithTimeUiNavigation: UiNavigation<SaleWithTimeDeepLinkUrl>() {

    override fun navigate(context: Context, urlScheme: SaleWithTimeDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)
        // startActivities builds a back stack from this array, so leaving the sale screen returns
        // to the main screen.
        context.startActivities(arrayOf(
            MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK),
            SaleActivity.newIntent(context, "DeepLink")
        ))
    }
}
