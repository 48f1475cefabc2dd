/*
 * Video category event with the fixed name Video_DetailInfo_Visited_ByDeepLink, built without
 * arguments.
 */
package com.alnetor.ewaapp.analytics

class VideoDetailsVisitedByDeepLink(): AnalyticEvent() {
    override val eventCategory: String = "Video"
    override val eventName: String = "Video_DetailInfo_Visited_ByDeepLink"
}
