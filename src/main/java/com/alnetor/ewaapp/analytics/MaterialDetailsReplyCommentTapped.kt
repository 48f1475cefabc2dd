/*
 * Analytic event for adding a reply to a comment in material details; it adds no params.
 */
package com.alnetor.ewaapp.analytics

class MaterialDetailsReplyCommentTapped : AnalyticEvent() {

    /**
     * Both properties use getters, so no backing field is stored and each read returns the same
     * string.
     */
    override val eventCategory: String
        get() = "MaterialDetails"

    override val eventName: String
        get() = "ReplyAdded"

}
