package com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme

import android.net.Uri

/**
 * A parsed link: RegexpUrlSchemeBuilder fills the raw data, its query params, the url without the
 * query and the pattern's captured groups.
 */
abstract class BaseUrlScheme : UrlScheme {

    var data: String = ""

    var params: Map<String, String> = mapOf()

    var url: String = ""

    var args: List<String> = listOf()

    override fun getArgument(arg: Int): String? = args.getOrNull(arg)

    override fun getParam(param: String): String? = params[param]

    override val scheme: Uri?
        get() = Uri.parse(data)

    override fun toString(): String = "${javaClass.simpleName}(type=$type, data=$data)"
}
