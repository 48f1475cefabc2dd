/*
 * Holds an experiment id together with an option id, both as strings.
 */
package com.alnetor.ewaapp.utils.remoteconf

data class RemoteExperimentData(
    val experimentId: String,
    val optionId: String
)
