/*
 * Fallback scheme that keeps only the raw string, reports NONE and answers null to every argument
 * or parameter lookup.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme

import android.net.Uri

class UnsupportedUrlScheme(val data: String?) : UrlScheme {
    override val type: SchemeType
        get() = SchemeType.NONE

    override val scheme: Uri
        get() = Uri.parse(data)

    override fun getArgument(arg: Int): String? {
        return null
    }

    override fun getParam(param: String): String? {
        return null
    }
}
