/*
 * Handles a home deep link. After the base navigate step, it stores the home marker in preferences
 * and starts MainActivity with OpenMainPlace.DEEP_LINK and MainAction.COURSES.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.HomeDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class HomeUiNavigation : UiNavigation<HomeDeepLinkUrl>() {

    override fun navigate(context: Context, urlScheme: HomeDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)

        // The courses screen reads the home marker and shows its start page.
        prefManager.saveDeepLinkParam(DEEP_LINK_HOME)
        // The save happens before startActivity, so the stored marker is already in place when the
        // main screen opens.
        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.COURSES))
    }
}
