/*
 * Handles a words deep link: after the shared logging step, it opens the main screen as a
 * deep-link launch with the words action. Unlike the progress link, it saves no parameter.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.WordsDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class WordsUiNavigation: UiNavigation<WordsDeepLinkUrl>() {

    override fun navigate(context: Context, urlScheme: WordsDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)

        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.WORDS))
    }
}
