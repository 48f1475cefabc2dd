/*
 * Read-only contract for user maturity, language, a payload string and event parameters.
 */
package com.alnetor.ewaapp.subscription.domain

interface PayloadProvider {
    fun isUserMature(): Boolean
    fun getUserLanguage(): String
    fun getPayload(): String
    fun getRemoteConfigTypeEventParam(): String
    fun getSourcePage(): String
}
