/*
 * Turns an HTML string into a Spanned, using legacy mode on Android N and later and the
 * one-argument Html.fromHtml before that; the private constructor throws to block instances.
 */
package com.alnetor.ewaapp.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

    private HtmlUtils() {
        throw new IllegalStateException("can't create an object of a class HtmlUtils");
    }

    public static Spanned makeSpanned(String text) {
        final Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(text);
        }
        return spanned;
    }

}
