/*
 * Holds an experiment id with an optional option id and event label.
 */
package com.alnetor.ewaapp.analytics

data class ExperimentData(
        val experimentId: String,
        val experimentOptionId: String? = null,
        val experimentEvent: String? = null,
)
