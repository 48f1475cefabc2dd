/*
 * Handles a learn-or-add-words deep link: after the shared logging step, it saves the words marker
 * as the deep-link parameter and opens the main screen on the words action.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.LearnOrAddWordsDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class LearnOrAddWordsUiNavigation: UiNavigation<LearnOrAddWordsDeepLinkUrl>() {

    override fun navigate(context: Context, urlScheme: LearnOrAddWordsDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)

        // DEEP_LINK_WORDS comes from the companion of UiDeepLinkNavigation.
        prefManager.saveDeepLinkParam(DEEP_LINK_WORDS)

        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.WORDS))
    }
}
