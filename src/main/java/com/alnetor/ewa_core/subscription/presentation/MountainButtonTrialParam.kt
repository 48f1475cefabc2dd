/*
 * Domain counterpart of MountainButtonTrialResponse, with the same two values.
 */
package com.alnetor.ewa_core.subscription.presentation

enum class MountainButtonTrialParam {
    MOUNTAIN_TRIAL,
    MOUNTAIN_TO_NEXT
}
