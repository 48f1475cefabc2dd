/*
 * Tags a parsed link as SchemeType.SETTINGS. Its data, url, params and args are the inherited
 * BaseUrlScheme fields.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls

import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.BaseUrlScheme
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.SchemeType

class SettingsDeepLinkUrl : BaseUrlScheme() {

    override val type: SchemeType
        get() = SchemeType.SETTINGS

}
