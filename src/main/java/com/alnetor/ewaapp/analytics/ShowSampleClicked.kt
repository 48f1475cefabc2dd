/*
 * VideoSample category event with the fixed name ShowVideoSampleTapped, built without arguments.
 */
package com.alnetor.ewaapp.analytics

class ShowSampleClicked(): AnalyticEvent() {
    override val eventCategory: String = "VideoSample"
    override val eventName: String = "ShowVideoSampleTapped"
}
