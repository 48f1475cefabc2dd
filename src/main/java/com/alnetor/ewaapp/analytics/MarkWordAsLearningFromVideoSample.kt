/*
 * Analytic event for marking a word as learning from a video sample; it adds no params.
 */
package com.alnetor.ewaapp.analytics

class MarkWordAsLearningFromVideoSample() : AnalyticEvent() {

    override val eventCategory: String = "VideoSample"

    override val eventName: String = "MarkWordAsLearning_fromVideoSample"
}
