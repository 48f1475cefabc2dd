/*
 * Request body pairing a name string with an avatar string, neither nullable.
 */
package com.alnetor.ewaapp.network

data class UpdateUserNameAndAvatarRequest(
    val name: String,
    val avatar: String
)
