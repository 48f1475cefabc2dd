package com.alnetor.ewaapp.subscription.domain

/**
 * This is a read-only view of values that PayloadCollector sets.
 */
interface PayloadProvider {
    val isUserMature: Boolean
    val userLanguage: String
    val payload: String
    val remoteConfigTypeEventParam: String
    val sourcePage: String
}
