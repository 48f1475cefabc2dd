package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Pictures of the two speakers of a dialog.
 */
open class Avatars(
        @SerializedName("mate")
        var mate: Speaker? = null,
        @SerializedName("user")
        var user: Speaker? = null
) : RealmObject()
