package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope: every answer carries its data under "result".
 */
data class ResponseDataWrapper<T>(

    @SerializedName(value = "result")
    var result: T
)
