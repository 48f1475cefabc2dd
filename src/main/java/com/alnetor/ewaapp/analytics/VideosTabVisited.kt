/*
 * Main-screen analytics event; it only supplies the videos-tab event name.
 */
package com.alnetor.ewaapp.analytics

class VideosTabVisited : MainScreenAnalyticEvent() {
    override val eventName: String get() {
        return "Videos_Tab_Visited"
    }
}
