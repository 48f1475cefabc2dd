/*
 * Language levels from unknown to advanced, each keeping the string resource id of its label in
 * signId.
 */
package com.alnetor.ewaapp.models

import com.alnetor.ewaapp.R
import com.google.gson.annotations.SerializedName

enum class UserLanguageLevel
constructor(
    val signId: Int
) {
    // Gson maps the JSON strings "0" to "7" onto these constants in order, so a level sent as "5"
    // becomes INTERMEDIATE.
    @SerializedName("0") UNKNOWN(R.string.languageLevel_unknown),
    @SerializedName("1") INITIAL(R.string.languageLevel_initial),
    @SerializedName("2") BEGINNER(R.string.languageLevel_beginner),
    @SerializedName("3") ELEMENTARY(R.string.languageLevel_elementary),
    @SerializedName("4") PRE_INTERMEDIATE(R.string.languageLevel_preIntermediate),
    @SerializedName("5") INTERMEDIATE(R.string.languageLevel_intermediate),
    @SerializedName("6") UPPER_INTERMEDIATE(R.string.languageLevel_upperIntermediate),
    @SerializedName("7") ADVANCED(R.string.languageLevel_advanced)
}
