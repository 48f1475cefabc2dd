/*
 * Remote form of OnboardingColorButtonStyle; an unknown colour string deserializes to null.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

enum class OnboardingColorButtonStyleResponse {
    @SerializedName("yellow") YELLOW,
    @SerializedName("green") GREEN
}
