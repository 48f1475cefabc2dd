/*
 * Tag constants for Timber, one per feature area of logging.
 */
package com.alnetor.ewaapp.analytics.timber

const val AUTH = "auth"
const val ONBOARDING = "onboarding"
const val SUBSCRIPTIONS = "subscriptions"
const val GAME_DUELS = "game_duels"
