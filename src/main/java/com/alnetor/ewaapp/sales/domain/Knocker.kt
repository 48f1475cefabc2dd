package com.alnetor.ewaapp.sales.domain

/**
 * A knocker offer for one language: a sale of plan with discount, offered from start (epoch
 * millis) for duration millis. active is set once the user opened the gift. The showAfter counters
 * say after how many more lessons, games or book openings the sale opens by itself (null: never).
 */
data class Knocker(
    val start: Long,
    val duration: Long,
    val plan: String,
    val active: Boolean,
    val language: String,
    val discount: Int,
    val closeButton: Boolean,
    val showPresentPopup: Boolean,
    val showAfterLesson: Int?,
    val showAfterGame: Int?,
    val showAfterReader: Int?
) {
    val end: Long
        get() = start + duration
}
