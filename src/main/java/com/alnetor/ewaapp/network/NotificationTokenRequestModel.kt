/*
 * Pairs a push token with a platform string; neither property has a default.
 */
package com.alnetor.ewaapp.network

data class NotificationTokenRequestModel(
    var pushToken: String,
    var platform: String
)
