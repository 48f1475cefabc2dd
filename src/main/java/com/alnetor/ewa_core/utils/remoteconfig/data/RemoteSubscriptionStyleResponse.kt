/*
 * Styles the config names by string. Gson maps each exact string, case included, to its constant
 * and turns any other string into null.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

enum class RemoteSubscriptionStyleResponse {
    @SerializedName("default") DEFAULT,
    @SerializedName("clean") CLEAN,
    @SerializedName("chinese") CHINESE,
    @SerializedName("chineseCheckbox") CHINESE_CHECKBOX,
    @SerializedName("mountain") MOUNTAIN,
    @SerializedName("defaultWhite") DEFAULT_WHITE,
    @SerializedName("single1") SINGLE1,
    @SerializedName("single2") SINGLE2,
    @SerializedName("threeTrials") THREE_TRIALS
}
