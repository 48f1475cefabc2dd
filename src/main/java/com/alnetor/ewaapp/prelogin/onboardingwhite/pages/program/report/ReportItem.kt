/*
 * Holds one report row's text and its drawable icon.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.program.report

import androidx.annotation.DrawableRes

data class ReportItem(
        val title: String,
        val description: String,
        @DrawableRes val iconResId: Int
)
