/*
 * Holds one stored notification schedule. Only id is required; every other field is nullable and
 * defaults to null, so partially filled records can be created.
 */
package com.alnetor.ewaapp.notifications.local.data

open class NotificationScheduleDbModel(
        var id: String,
        var enable: Boolean? = null,
        var time: Long? = null,
        var interval: Long? = null,

        var title: String? = null,
        var body: String? = null,
        var deeplink: String? = null,
        var plan: String? = null,
        var discount: Int? = null,
        var duration: Long? = null,
        var contentId: String? = null,
        var language: String? = null,
        var timezoneOffset: Int? = null
)
