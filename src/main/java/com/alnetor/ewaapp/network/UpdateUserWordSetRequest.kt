/*
 * Gson request body holding one integer under the key setCount.
 */
package com.alnetor.ewaapp.network

import com.google.gson.annotations.SerializedName

data class UpdateUserWordSetRequest(

    @SerializedName("setCount")
    val setCount: Int
)
