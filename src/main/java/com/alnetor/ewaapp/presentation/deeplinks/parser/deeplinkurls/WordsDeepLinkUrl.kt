/*
 * A BaseUrlScheme that changes nothing but its type, which it reports as SchemeType.WORDS.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls

import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.BaseUrlScheme
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.SchemeType

class WordsDeepLinkUrl : BaseUrlScheme() {

    override val type: SchemeType
        get() = SchemeType.WORDS

}
