/*
 * Adjusts equality-based diffing for the dev settings list. Knocker settings rows always match
 * each other and are always reported as changed, so every update rebinds that row instead of
 * replacing it. All other rows use the base rules.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter

import com.alnetor.ewaapp.devsettings.settings.adapter.models.KnockerSettingsAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

class DevSettingsDiffCallback : EqualsDiffCallback() {
    /**
     * Any two knocker settings rows count as the same item.
     */
    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return if (oldItem is KnockerSettingsAdapterItem && newItem is KnockerSettingsAdapterItem) {
            true
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
    }

    /**
     * Knocker settings rows are always rebound.
     */
    override fun areContentsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return if (oldItem is KnockerSettingsAdapterItem && newItem is KnockerSettingsAdapterItem) {
            false
        } else {
            super.areContentsTheSame(oldItem, newItem)
        }
    }

    /**
     * The whole new item is the payload, so a payload-aware bind receives the replacement row. For
     * knocker rows this happens on every update.
     */
    override fun getChangePayload(oldItem: IListItem, newItem: IListItem): Any? {
        return newItem
    }
}
