/*
 * Immutable list item holding a sale plan, a seconds value, a discount and display flags.
 * Data-class equality compares all eight fields, and each showAfter count may be null.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.models

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

data class KnockerSettingsAdapterItem(
    val salePlan: String,
    val seconds: Long,
    val discount: Int,
    val showCloseButton: Boolean,
    val showGift: Boolean,
    val showAfterLesson: Int?,
    val showAfterGames: Int?,
    val showAfterBooks: Int?,
) : IListItem
