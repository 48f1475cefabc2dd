/*
 * Facebook event holding a material id and type under a fixed name.
 */
package com.alnetor.ewaapp.analytics

class FacebookViewedContentMaterialEvent(private val idMaterial: String, private val typeMaterial: String) : FacebookEvent() {
    override val eventName: String
        get() = "undefined"
}
