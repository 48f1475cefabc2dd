package com.alnetor.ewaapp.devsettings.settings.adapter

import com.alnetor.ewaapp.sales.domain.Knocker

/**
 * Groups notification strings, an interval, a Knocker and two ids into one value with generated
 * equality.
 */
data class DevParams(
    val notifications: List<String>,
    val exerciseNotificationInterval: Long,
    val knocker: Knocker,
    val firebaseId: String,
    val deviceId: String
)
