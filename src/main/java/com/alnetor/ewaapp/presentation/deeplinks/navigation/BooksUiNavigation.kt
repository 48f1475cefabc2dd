/*
 * Handles a books deep link by running the shared logging step, then opening the main screen as a
 * deep-link launch with the library action.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.BooksDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class BooksUiNavigation : UiNavigation<BooksDeepLinkUrl>() {
    override fun navigate(context: Context, urlScheme: BooksDeepLinkUrl, isInnerNavigate: Boolean) {
        // Logs the link and tracks its handled event, unless another navigator made this call as
        // an inner navigation.
        super.navigate(context, urlScheme, isInnerNavigate)
        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.LIBRARY))
    }
}
