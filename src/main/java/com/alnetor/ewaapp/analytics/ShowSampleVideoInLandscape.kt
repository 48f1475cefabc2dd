/*
 * VideoSample category event with the fixed name ShowVideoSampleInLandscape, built without
 * arguments.
 */
package com.alnetor.ewaapp.analytics

class ShowSampleVideoInLandscape(): AnalyticEvent() {
    override val eventCategory: String = "VideoSample"
    override val eventName: String = "ShowVideoSampleInLandscape"
}
