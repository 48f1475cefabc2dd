/*
 * Request body that pairs a push token with its platform name.
 */
package com.alnetor.ewaapp.data.network.model

data class NotificationTokenRequestModel(
    var pushToken: String,
    var platform: String
)
