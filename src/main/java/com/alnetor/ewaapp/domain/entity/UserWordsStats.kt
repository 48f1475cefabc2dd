/*
 * Counts words by learning state; wordsProgress sums the known and learned counts.
 */
package com.alnetor.ewaapp.domain.entity

data class UserWordsStats(
    val learning: Int = 0,
    val learned: Int = 0,
    val known: Int = 0,
    val repeat: Int = 0,
) {
    val wordsProgress = known + learned
}
