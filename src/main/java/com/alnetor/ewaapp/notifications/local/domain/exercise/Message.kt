/*
 * Realm object that Gson maps from the JSON keys answers, hint and question; every field may be
 * null.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Message(
        @SerializedName("answers")
        var answers: Answers? = null,
        @SerializedName("hint")
        var hint: String? = null,
        @SerializedName("question")
        var question: String? = null
) : RealmObject()
