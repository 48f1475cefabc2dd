/*
 * Analytics event for a course being visited, sending the course id as its only parameter.
 */
package com.alnetor.ewaapp.analytics

class CourseVisited(private val courseId: String) : AnalyticEvent() {
    override val eventName: String = "Course_Visited"
    override val afEventName: String = "course"
    override val afSubtype: String = "visited"

    override fun params(): Map<String, String> = mapOf("courseId" to courseId)
}
