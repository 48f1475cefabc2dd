/*
 * Places a rating prompt can come from; DEBUG skips the shown-once check and is never recorded.
 */
package com.alnetor.ewaapp.rate

enum class RateVariant {
    RESULT_LESSON,
    AFTER_GAME_DUEL,
    AFTER_GAME_WORDCRAFT,
    AFTER_READER,
    DEBUG
}
