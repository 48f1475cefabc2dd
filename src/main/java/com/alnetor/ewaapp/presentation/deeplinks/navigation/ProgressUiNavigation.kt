/*
 * Handles a progress deep link: after the shared logging step, it saves the progress marker as the
 * deep-link parameter and opens the main screen on the words action.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.ProgressDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class ProgressUiNavigation: UiNavigation<ProgressDeepLinkUrl>() {

    override fun navigate(context: Context, urlScheme: ProgressDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)

        prefManager.saveDeepLinkParam(DEEP_LINK_PROGRESS)

        // This is the same action as the words links; only the saved progress marker sets this one
        // apart.
        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.WORDS))
    }
}
