package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The answer variants of one replica.
 */
open class Answers(
        @SerializedName("correct")
        var correct: String? = null,
        @SerializedName("incorrect")
        var incorrect: RealmList<String>? = null,
        @SerializedName("hint")
        var hint: String? = null,
        @SerializedName("question")
        var question: String? = null,
        @SerializedName("textArea")
        var textArea: Boolean? = null
) : RealmObject()
