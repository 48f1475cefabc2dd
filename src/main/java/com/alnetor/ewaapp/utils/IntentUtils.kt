package com.alnetor.ewaapp.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

object IntentUtils {

    /**
     * Opens the address in a browser; without one nothing happens.
     */
    @JvmStatic
    fun tryOpenBrowser(context: Context?, url: String) {
        context ?: return
        tryStart(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the app's page in the store app, or in a browser when there is no store app.
     */
    @JvmStatic
    fun tryOpenPlayMarket(context: Context?) {
        context ?: return
        val packageName = context.packageName
        if (!tryStart(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))) {
            tryOpenBrowser(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    @JvmStatic
    fun tryShare(context: Context?, text: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        tryStart(context, Intent.createChooser(intent, null))
    }

    private fun tryStart(context: Context, intent: Intent): Boolean = try {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No activity for ${intent.action}")
        false
    }
}

fun tryOpenBrowser(context: Context?, url: String) = IntentUtils.tryOpenBrowser(context, url)

fun tryOpenPlayMarket(context: Context?) = IntentUtils.tryOpenPlayMarket(context)

/**
 * Documents (terms, privacy policy) are web pages opened in the browser.
 */
fun tryOpenDocument(context: Context?, url: String) = IntentUtils.tryOpenBrowser(context, url)
