/*
 * Realm object read by Gson, where the Kotlin field id takes the JSON key _id and every other
 * field keeps its JSON key name unchanged.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Speaker(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("l")
        var l: String? = null,
        @SerializedName("m")
        var m: String? = null,
        @SerializedName("s")
        var s: String? = null,
        @SerializedName("ss")
        var ss: String? = null,
        @SerializedName("xl")
        var xl: String? = null
) : RealmObject()
