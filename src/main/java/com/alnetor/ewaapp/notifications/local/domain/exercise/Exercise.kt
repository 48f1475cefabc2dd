package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A dialog exercise kept for the exercise notification. id, media and content come from the
 * dialogs course; title and notificationId are those of its course; the two flags are set on the
 * device.
 */
open class Exercise(
        @PrimaryKey
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("media")
        var media: Media? = null,
        @SerializedName("content")
        var content: Content? = null,
        var title: String? = null,
        var notificationId: Int? = null,
        var isNotificationShown: Boolean? = null,
        var isComplete: Boolean? = null
) : RealmObject()
