/*
 * Gson model for the string-to-string settings map, read from the JSON key settings.
 */
package com.alnetor.commonapi.domain.properties

import com.google.gson.annotations.SerializedName

data class PropertiesResponse(

    @SerializedName("settings")
    val settings: Map<String, String>
)
