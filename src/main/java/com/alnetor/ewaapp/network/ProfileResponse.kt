/*
 * Wraps a single UserResponse read from the JSON key user.
 */
package com.alnetor.ewaapp.network

import com.google.gson.annotations.SerializedName

data class ProfileResponse (
    @SerializedName("user")
    val user: UserResponse
)
