/*
 * Maps the language-level strings found in JSON to enum values through Gson, and each value
 * carries in signId the string resource id of its display label.
 */
package com.alnetor.ewaapp.models

import com.alnetor.ewaapp.R
import com.google.gson.annotations.SerializedName

enum class SettingsLanguageLevel(val signId: Int) {
    @SerializedName("initial") INITIAL(R.string.languageLevel_initial),
    @SerializedName("beginner") BEGINNER(R.string.languageLevel_beginner),
    @SerializedName("elementary") ELEMENTARY(R.string.languageLevel_elementary),
    @SerializedName("preIntermediate") PRE_INTERMEDIATE(R.string.languageLevel_preIntermediate),
    @SerializedName("intermediate") INTERMEDIATE(R.string.languageLevel_intermediate),
    @SerializedName("upperIntermediate") UPPER_INTERMEDIATE(R.string.languageLevel_upperIntermediate),
    @SerializedName("advanced") ADVANCED(R.string.languageLevel_advanced),
    /**
     * UNKNOWN has its own JSON name and label, apart from the seven graded levels declared above
     * it.
     */
    @SerializedName("unknown") UNKNOWN(R.string.languageLevel_unknown)
}
