package com.alnetor.ewaapp.prelogin.onboardingwhite.data

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.google.gson.annotations.SerializedName

/**
 * Saved state of one onboarding page inside OnboardingSaveModel.
 */
data class OnboardingPageResultModel(
    @SerializedName("pageId")
    val pageId: OnboardingPageId,
    @SerializedName("isCompleted")
    val isCompleted: Boolean?,
    @SerializedName("currentValue")
    val currentValue: String?,
    @SerializedName("savedValue")
    val savedValue: String?
)
