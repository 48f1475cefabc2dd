package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The replicas of a dialog exercise.
 */
open class Content(
        @SerializedName("messages")
        var messages: RealmList<Message>? = null
) : RealmObject()
