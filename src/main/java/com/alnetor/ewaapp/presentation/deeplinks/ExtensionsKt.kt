/*
 * Turns a UrlScheme into deep-link analytics events. It records the scheme text and the link
 * parameters, plus the "pid" parameter pulled out separately.
 */
@file:JvmName("ExtensionsKt")

package com.alnetor.ewaapp.presentation.deeplinks

import com.alnetor.ewaapp.analytics.AnalyticEvent
import com.alnetor.ewaapp.analytics.DeepLinkHandled
import com.alnetor.ewaapp.analytics.DeepLinkReceived
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.BaseUrlScheme
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme

/**
 * The reified type selects which event class to build, so both public helpers share one parameter
 * extraction.
 */
private inline fun <reified T: AnalyticEvent> UrlScheme.createEventByClass(): T = scheme.toString().let { schemeRaw ->
    val params = (this as? BaseUrlScheme)?.params ?: mapOf()
    val pid = params["pid"]
    when (T::class) {
        DeepLinkHandled::class -> DeepLinkHandled(schemeRaw, pid, params)
        DeepLinkReceived::class -> DeepLinkReceived(schemeRaw, pid, params)
        else -> null
    } as T
}

fun UrlScheme.createReceivedEvent() = createEventByClass<DeepLinkReceived>()

fun UrlScheme.createHandledEvent() = createEventByClass<DeepLinkHandled>()
