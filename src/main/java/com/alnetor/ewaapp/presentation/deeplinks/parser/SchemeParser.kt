/*
 * Turns an incoming Intent into a UrlScheme. It prefers the intent's data URI, percent-decoded,
 * and otherwise uses the EXTRA_TEXT string. The chosen string goes to
 * UrlSchemeFactory.createUrlScheme. Every path that yields no string or no scheme ends as
 * UnsupportedUrlScheme(null), so callers always get a non-null result.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser

import android.content.Intent
import android.net.Uri
import com.alnetor.ewaapp.presentation.deeplinks.UrlSchemeFactory
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UnsupportedUrlScheme
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme
import timber.log.Timber

object SchemeParser {

    fun parseIntent(intent: Intent): UrlScheme {
        // Bails out early only when neither source of a link exists.
        if (intent.data == null && !intent.hasExtra(Intent.EXTRA_TEXT)) {
            Timber.tag("deep_link").e("Invalid scheme: intent data is null")
            return UnsupportedUrlScheme(null)
        }
        val data: String?
        data = if (intent.data != null) {
            val encodeUrl = intent.data.toString()
            decodeUrl(encodeUrl)
        } else {
            if (intent.extras != null) {
                // A missing extra becomes an empty string, which is still passed to the factory.
                intent.extras!!.getString(Intent.EXTRA_TEXT, "")
            } else {
                null
            }
        }
        Timber.tag("deep_link").i("Received decodeUrl from intent: $data")

        data?.let {
            UrlSchemeFactory.createUrlScheme(it)?.let { urlScheme ->
                return urlScheme
            }
        }
        return UnsupportedUrlScheme(null)
    }

    private fun decodeUrl(encodedUrl: String): String {
        var decodedUrl = encodedUrl
        try {
            // Decoding turns "%3F" into "?", so an encoded query becomes a real query that the
            // builder later splits off.
            decodedUrl = Uri.decode(decodedUrl)
        } catch (e: Exception) {
            // On failure the still-encoded string is returned unchanged.
            Timber.tag("deep_link").e(e, "DeepLink can't decode $encodedUrl")
        }
        return decodedUrl;
    }

}
