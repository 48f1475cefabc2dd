/*
 * Gson target that keeps the "settings" object as string keys mapped to string values.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

data class PropertiesResponse(
        @SerializedName("settings") val settings: Map<String, String>
)
