/*
 * Gson model of an image: an id plus four nullable size variants keyed s, m, l and xl.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

data class ImageResponse(
        @SerializedName("_id") val id: String,
        @SerializedName("s") var small: String?,
        @SerializedName("m") var medium: String?,
        @SerializedName("l") var large: String?,
        @SerializedName("xl") var xlarge: String?)
