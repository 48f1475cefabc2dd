/*
 * Counts a user's words by learning state; progress is known plus learned.
 */
package com.alnetor.ewaapp.domain.model

data class UserWordsStats(
    val learning: Int = 0,
    val learned: Int = 0,
    val known: Int = 0,
    val repeat: Int = 0,
) {
    val wordsProgress = known + learned
}
