/*
 * Defines the duels-search event for a cancel tap; its three names are fixed strings and it adds
 * no params.
 */
package com.alnetor.ewaapp.analytics

class DuelSearchCancelTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Duels_Search_CancelTapped"
    override val afEventName: String
        get() = "duels_search"
    override val afSubtype: String
        get() = "cancelTapped"
}
