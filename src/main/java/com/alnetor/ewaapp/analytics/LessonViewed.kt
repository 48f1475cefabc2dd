/*
 * Fixed-name analytics event for a visit to the lesson view.
 */
package com.alnetor.ewaapp.analytics

class LessonViewed : AnalyticEvent() {
    override val eventName = "LessonView_Visited"
    override val afEventName = "lesson_view"
    override val afSubtype = "visited"
}
