/*
 * VideoSample category event with the fixed name ShowVideoSampleInPortrait, built without
 * arguments.
 */
package com.alnetor.ewaapp.analytics

class ShowSampleVideoInPortrait(): AnalyticEvent() {
    override val eventCategory: String = "VideoSample"
    override val eventName: String = "ShowVideoSampleInPortrait"
}
