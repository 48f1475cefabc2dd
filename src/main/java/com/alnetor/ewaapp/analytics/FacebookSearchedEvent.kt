/*
 * Facebook event holding material type, search text and a success flag, reported under a fixed
 * event name.
 */
package com.alnetor.ewaapp.analytics

open class FacebookSearchedEvent(
    private val typeMaterialName: String,
    private val searchString: String,
    private val successSearch: Boolean,
) : FacebookEvent() {
    override val eventName: String
        get() = "undefined"
}
