/*
 * Parsed course link with type SchemeType.COURCE. courseID returns the first captured group, or
 * null when the pattern captured nothing.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls

import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.BaseUrlScheme
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.SchemeType

class CourseDeepLinkUrl : BaseUrlScheme() {

    override val type: SchemeType
        get() = SchemeType.COURCE

    /** The course id captured from ewa://courses/{id}. */
    val courseID: String?
        get() = getArgument(0)
}
