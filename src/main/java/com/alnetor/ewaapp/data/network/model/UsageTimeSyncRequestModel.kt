/*
 * Usage-time request body; the millisecond delta is sent under the key deltaTime.
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class UsageTimeSyncRequestModel(
    @SerializedName("deltaTime")
    var deltaTimeMilliseconds: Long
)
