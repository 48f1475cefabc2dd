package com.alnetor.ewaapp.subscription.presentation.threetrials.adapter.models

import android.text.Spanned

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

/**
 * Row state for one trial option; data-class equality covers every field, including isChecked and
 * isAnimatesChecking.
 */
data class TrialAdapterItem(
    val builtInMonthsString: String,
    val price: String,
    val fullPrice: Spanned?,
    val perMonth: String?,
    val isChecked: Boolean,
    val isDiscount: Boolean,
    val position: Position,
    val isAnimatesChecking: Boolean,
    val isArabic: Boolean,
) : IListItem {
    enum class Position {
        TOP, CENTER, BOTTOM
    }
}
