/*
 * Fills one scheme object from a raw deep-link string. parse stores the full string, the query
 * parameters and the part before the first "?", then takes arguments from the pattern's capture
 * groups on that bare part. matches also tests only the part before "?". The same urlScheme
 * instance is mutated and returned on every parse call, so repeated parses overwrite one shared
 * object.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser

import android.net.Uri
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.BaseUrlScheme
import java.util.regex.Pattern

class RegexpUrlSchemeBuilder<T : BaseUrlScheme>(
        var pattern: Pattern, var urlScheme: T
) {

    fun parse(data: String): T {
        urlScheme.data = data
        urlScheme.params = parseParams(data)
        urlScheme.url = data.split("\\?".toRegex()).toTypedArray()[0]
        urlScheme.args = parseArgs(pattern, urlScheme.url)
        return urlScheme
    }

    fun matches(url: String): Boolean {
        return pattern.matcher(url.split("\\?".toRegex()).toTypedArray()[0]).matches()
    }

    private fun parseParams(url: String): Map<String, String> {
        val result: MutableMap<String, String> = LinkedHashMap()
        val uri = Uri.parse(url)
        val queryParameterNames: Set<String> = uri.queryParameterNames
        if (queryParameterNames.isNotEmpty()) {
            // The LinkedHashMap keeps the names in query order, and getQueryParameter returns the
            // first value of a repeated name.
            queryParameterNames.forEach { paramName ->
                uri.getQueryParameter(paramName)?.let { paramValue ->
                    result[paramName] = paramValue
                }
            }
        }
        return result
    }

    // Collects only the capture groups that actually matched.
    private fun parseArgs(pattern: Pattern, url: String): List<String> {
        val matcher = pattern.matcher(url)
        // matches() has to run first so that group() has a match to read.
        matcher.matches()
        val resultArgs: MutableList<String> = ArrayList()
        for (groupIndex in 1..matcher.groupCount()) {
            if (matcher.group(groupIndex) != null) {
                resultArgs.add(matcher.group(groupIndex))
            }
        }
        return resultArgs
    }

}
