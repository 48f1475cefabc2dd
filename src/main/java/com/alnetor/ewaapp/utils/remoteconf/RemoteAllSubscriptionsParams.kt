/*
 * Maps comma-separated language lists to subscription parameters and matches a language against
 * them case-insensitively.
 */
package com.alnetor.ewaapp.utils.remoteconf

class RemoteAllSubscriptionsParams : HashMap<String, RemoteSubscriptionParams>() {
    override fun get(key: String): RemoteSubscriptionParams? {
        return getSubscriptionParamsByLanguage(key)
    }

    fun getSubscriptionParamsByLanguage(language: String): RemoteSubscriptionParams? {
        val languagesListParams = entries.map {
            it.key.split(',')
                .map { lang ->
                    lang.toLowerCase()
                } to it.value
        }
        // Example: the key "EN,de" splits to [en, de], so "DE" matches it; an unmatched language
        // takes the entry whose list contains "default", and null results when there is none. The
        // pieces are not trimmed, and when several keys match, the map's iteration order decides
        // which one is returned.
        return languagesListParams.firstOrNull { language.toLowerCase() in it.first }?.second
            ?: languagesListParams.firstOrNull { "default" in it.first }?.second
    }
}
