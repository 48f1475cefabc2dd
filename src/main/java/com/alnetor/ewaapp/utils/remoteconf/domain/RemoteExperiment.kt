/*
 * Serializable experiment entry: a required id, with option id and event that may be null.
 */
package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable

data class RemoteExperiment(
    val experimentId: String,
    val experimentOptionId: String?,
    val experimentEvent: String?
) : Serializable
