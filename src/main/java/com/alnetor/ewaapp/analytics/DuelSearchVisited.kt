/*
 * Defines the duels-search event for a visit; its three names are fixed strings and it adds no
 * params.
 */
package com.alnetor.ewaapp.analytics

class DuelSearchVisited : AnalyticEvent() {
    override val eventName: String
        get() = "Duels_Search_Visited"
    override val afEventName: String
        get() = "duels_search"
    override val afSubtype: String
        get() = "visited"
}
