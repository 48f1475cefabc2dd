/*
 * Fallback for links of unknown type: it saves the courses marker as the deep-link parameter and
 * opens the main screen on courses. It never calls the base method, so nothing is logged or
 * tracked.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UnsupportedUrlScheme
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class UnsupportedUiNavigator: UiNavigation<UnsupportedUrlScheme>() {

    override fun navigate(context: Context, urlScheme: UnsupportedUrlScheme, isInnerNavigate: Boolean) {
        prefManager.saveDeepLinkParam(DEEP_LINK_COURSES)
        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.COURSES))
    }
}
