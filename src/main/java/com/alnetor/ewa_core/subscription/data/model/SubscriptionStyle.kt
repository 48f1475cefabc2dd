/*
 * Fixed set of subscription style variants, referenced by name as enum constants.
 */
package com.alnetor.ewa_core.subscription.data.model

enum class SubscriptionStyle {
    DEFAULT,
    CLEAN,
    CHINESE,
    CHINESE_CHECKBOX,
    MOUNTAIN,
    DEFAULT_WHITE,
    SINGLE1,
    SINGLE2,
    THREE_TRIALS,
}
