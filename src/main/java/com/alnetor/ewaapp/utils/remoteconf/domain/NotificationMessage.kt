/*
 * Holds a notification's title and body as a Serializable data value.
 */
package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable

data class NotificationMessage(
    val title: String,
    val body: String
) : Serializable
