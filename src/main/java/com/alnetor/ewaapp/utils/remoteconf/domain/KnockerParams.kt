package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable

/**
 * A time-limited sale offer ("knocker"). Times are in milliseconds; the showAfter counters say
 * after how many lessons, games or reader sessions it is offered.
 */
data class KnockerParams(
    val daysAfterRegistration: List<Long>? = null,
    val validityDurationMillis: Long,
    val plans: List<String>,
    val discount: Int,
    val showGiftIcon: Boolean = true,
    val showPopup: Boolean = true,
    val showAfterLesson: Int? = null,
    val showAfterGame: Int? = null,
    val showAfterReader: Int? = null
) : Serializable
