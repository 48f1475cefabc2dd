/*
 * Banner switches of one config section; null means the key was absent.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class BannerParamsResponse(
    @SerializedName("banner") val banner: Boolean? = null,
    @SerializedName("bannerBooks") val bannerBooks: Boolean? = null
)
