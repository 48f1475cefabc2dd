package com.alnetor.ewaapp.subscription.presentation.threetrials.adapter

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.subscription.presentation.threetrials.adapter.models.TrialAdapterItem

/**
 * A trial row stays the same item while its period and price stay, so a check change rebinds the
 * row (and can animate) instead of replacing it.
 */
class ThreeTrialsDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean =
        if (oldItem is TrialAdapterItem && newItem is TrialAdapterItem) {
            oldItem.builtInMonthsString == newItem.builtInMonthsString && oldItem.price == newItem.price
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
}
