/*
 * Builds the delegate that shows a TextSettingsAdapterItem in its color and passes the item's
 * action to onClick when the row is tapped.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.settings.adapter.models.Action
import com.alnetor.ewaapp.devsettings.settings.adapter.models.TextSettingsAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_settings_text.*

fun TextSettingAdapterDelegate(onClick: (Action?) -> Unit) =
    adapterDelegateLayoutContainer<TextSettingsAdapterItem, IListItem>(
        layout = R.layout.item_settings_text,
        block = {
            itemView.setOnClickListener {
                // Reads the item bound at tap time, so a reused row reports its current action.
                onClick(item.action)
            }
            bind {
                text_view.text = item.text
                text_view.setTextColor(item.textColor)
                // A disabled view does not perform clicks, so rows with a null action never reach
                // onClick.
                itemView.isEnabled = item.action != null
            }
        }
    )
