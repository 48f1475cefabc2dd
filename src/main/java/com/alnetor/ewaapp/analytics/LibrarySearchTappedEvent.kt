/*
 * Fixed-name analytics event for tapping library search.
 */
package com.alnetor.ewaapp.analytics

class LibrarySearchTappedEvent : AnalyticEvent() {
    override val eventName = "Library_SearchTapped"
    override val afEventName = "library"
    override val afSubtype = "searchTapped"
}
