package com.alnetor.ewaapp.utils.remoteconf.domain

/**
 * The subscription screens per interface language when no remote config was received.
 */
fun createDefaultSubParamsWithLanguageCodes(): Map<String, RemoteSubscriptionParams> = mapOf()
