/*
 * Base class for every deep-link navigator. Its initializer asks the app's dependency graph to
 * fill in the preferences manager and the event logger, and its companion holds the string markers
 * that navigators save as deep-link parameters.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import javax.inject.Inject

abstract class UiDeepLinkNavigation {

    @Inject lateinit var prefManager: PreferencesManager

    @Inject lateinit var eventLogger: EventsLogger

    init {
        // If the app instance or its component is null, injection is skipped, and any later read
        // of either field throws UninitializedPropertyAccessException.
        EwaApp.instance?.appComponent?.inject(this)
    }

    companion object {
        const val DEEP_LINK_HOME = "home"
        const val DEEP_LINK_COURSES = "courses"
        const val DEEP_LINK_PROGRESS = "progress"
        const val DEEP_LINK_WORDS = "words"
        const val ONE_LINK = "one_link"
    }
}
