/*
 * Builds the analytics event for an audiobook resumed when headphones connected, the counterpart
 * of AudioBookPauseHeadphonesDisconnected, sending the content type and id.
 */
package com.alnetor.ewaapp.analytics

class AudioBookResumeHeadphonesConnected(private val contentType: String,
                                         private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_Resume_HeadphonesConnected"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "resume_HeadphonesConnected"
}
