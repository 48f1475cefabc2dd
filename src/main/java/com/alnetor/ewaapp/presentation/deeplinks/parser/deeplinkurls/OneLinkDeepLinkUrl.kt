/*
 * A BaseUrlScheme that only overrides its type to report SchemeType.ONE_LINK; data, params and
 * args stay in the base class.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls

import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.BaseUrlScheme
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.SchemeType

class OneLinkDeepLinkUrl : BaseUrlScheme() {

    override val type: SchemeType
        get() = SchemeType.ONE_LINK

}
