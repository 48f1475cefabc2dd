/*
 * Gson maps the mutable deltaTimeMilliseconds property to and from JSON key deltaTime.
 */
package com.alnetor.ewaapp.network

import com.google.gson.annotations.SerializedName

data class UsageTimeSyncRequestModel(
    @SerializedName("deltaTime")
    var deltaTimeMilliseconds: Long
)
