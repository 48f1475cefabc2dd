/*
 * Maps the JSON keys level, maxLevel, max, min and progress onto a language level and four
 * integers.
 */
package com.alnetor.ewaapp.network

import com.alnetor.ewaapp.models.UserLanguageLevel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * UNKNOWN or 0.
 */
data class LanguageLevelResponse(

    @SerializedName("level")
    var level: UserLanguageLevel = UserLanguageLevel.UNKNOWN,

    @SerializedName("maxLevel")
    var maxLevel: Int = 0,

    @SerializedName("max")
    var max: Int = 0,

    @SerializedName("min")
    var min: Int = 0,

    @SerializedName("progress")
    var progress: Int = 0
)
