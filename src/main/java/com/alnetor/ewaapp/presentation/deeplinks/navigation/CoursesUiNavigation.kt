/*
 * Handles the course-list deep link by running the shared logging step, saving the fixed courses
 * marker as the deep-link parameter and then opening the main screen on the courses action.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.CoursesDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class CoursesUiNavigation : UiNavigation<CoursesDeepLinkUrl>() {

    override fun navigate(context: Context, urlScheme: CoursesDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)

        // The marker is saved before startActivity, so it is already stored when the main screen
        // is launched.
        prefManager.saveDeepLinkParam(UiDeepLinkNavigation.DEEP_LINK_COURSES)
        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.COURSES))
    }
}
