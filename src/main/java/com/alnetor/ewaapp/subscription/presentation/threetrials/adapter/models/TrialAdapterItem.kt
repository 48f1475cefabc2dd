package com.alnetor.ewaapp.subscription.presentation.threetrials.adapter.models

import android.text.Spanned

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

/**
 * Row state for one trial option; data-class equality covers every field, including checked and
 * animate.
 */
data class TrialAdapterItem(
    val period: String,
    val price: String,
    val fullPrice: Spanned?,
    val perMonthPrice: String?,
    val checked: Boolean,
    val popular: Boolean,
    val position: Position,
    val animate: Boolean,
    val isRTL: Boolean,
) : IListItem {
    enum class Position {
        TOP, CENTER, BOTTOM
    }
}
