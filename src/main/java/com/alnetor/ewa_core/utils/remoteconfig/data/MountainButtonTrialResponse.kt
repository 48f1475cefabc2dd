/*
 * Gson reads "mountainTrial" or "mountainToNext"; any other string yields null.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

enum class MountainButtonTrialResponse {
    @SerializedName("mountainTrial") MOUNTAIN_TRIAL,
    @SerializedName("mountainToNext") MOUNTAIN_TO_NEXT
}
