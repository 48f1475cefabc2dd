/*
 * Tags a parsed link as SchemeType.COURCES. It adds no accessors, so callers use the inherited
 * getArgument and getParam.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls

import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.BaseUrlScheme
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.SchemeType

class CoursesDeepLinkUrl : BaseUrlScheme() {

    override val type: SchemeType
        get() = SchemeType.COURCES

}
