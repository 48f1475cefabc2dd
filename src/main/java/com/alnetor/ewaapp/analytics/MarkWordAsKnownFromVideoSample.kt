/*
 * Analytic event for marking a word as known from a video sample; it adds no params.
 */
package com.alnetor.ewaapp.analytics

class MarkWordAsKnownFromVideoSample() : AnalyticEvent() {
    override val eventCategory: String = "VideoSample"

    override val eventName: String = "MarkWordAsKnown_fromVideoSample"
}
