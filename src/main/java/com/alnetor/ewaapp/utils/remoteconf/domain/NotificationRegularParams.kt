/*
 * Groups an id and its triggers with one message per language-code key.
 */
package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable

data class NotificationRegularParams(
    val id: String,
    val triggers: List<NotificationTrigger>,
    val messagesByLangCode: Map<String, NotificationMessage>
) : Serializable
