/*
 * Fixed-name analytics event for visiting the library tab.
 */
package com.alnetor.ewaapp.analytics

class LibraryTabVisited : AnalyticEvent() {
    override val eventName = "Library_Tab_Visited"
    override val afEventName: String = "library"
    override val afSubtype: String = "tab_Visited"
}
