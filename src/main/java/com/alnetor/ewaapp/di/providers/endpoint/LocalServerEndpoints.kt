package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewaapp.managers.PreferencesManager

/**
 * The local server set in the preferences, as an address ending with "/", or null when none is
 * set. Each provider appends its own base path to it.
 */
internal fun PreferencesManager.localServerBase(): String? =
    localServerUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { if (it.endsWith("/")) it else "$it/" }
