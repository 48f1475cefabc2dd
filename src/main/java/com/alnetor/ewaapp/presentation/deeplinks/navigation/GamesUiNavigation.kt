/*
 * Handles a games deep link by running the shared logging step, then opening the main screen as a
 * deep-link launch with the duels action.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.GamesDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class GamesUiNavigation : UiNavigation<GamesDeepLinkUrl>() {

    override fun navigate(context: Context, urlScheme: GamesDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)
        // No deep-link parameter is saved here; only the action travels in the intent.
        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.DUELS))
    }
}
