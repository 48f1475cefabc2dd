/*
 * Facebook event storing a single material id, with a fixed event name.
 */
package com.alnetor.ewaapp.analytics

class FacebookViewedCourseEvent(private val idMaterial: String) : FacebookEvent() {
    override val eventName: String
        get() = "undefined"
}
