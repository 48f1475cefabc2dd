/*
 * Handles a single-course deep link: after the shared logging step, it saves the link's course ID
 * as the deep-link parameter when one is present, and then opens the main screen on the courses
 * action.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.CourseDeepLinkUrl
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace

internal class CourseUiNavigation : UiNavigation<CourseDeepLinkUrl>() {

    override fun navigate(context: Context, urlScheme: CourseDeepLinkUrl, isInnerNavigate: Boolean) {
        super.navigate(context, urlScheme, isInnerNavigate)
        // With a null ID no parameter is saved, and only the courses action is passed on in the
        // intent.
        urlScheme.courseID?.let {
            prefManager.saveDeepLinkParam(it)
        }
        context.startActivity(MainActivity.newIntent(context, OpenMainPlace.DEEP_LINK, MainAction.COURSES))
    }
}
