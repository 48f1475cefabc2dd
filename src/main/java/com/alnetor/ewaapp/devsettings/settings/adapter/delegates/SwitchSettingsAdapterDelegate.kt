/*
 * Builds the delegate that draws a SwitchSettingsAdapterItem as a switch beside its title and
 * reports user toggles to onCheck. The listener is attached once for each view holder, while bind
 * runs for each item shown in that holder.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.settings.adapter.models.Action
import com.alnetor.ewaapp.devsettings.settings.adapter.models.SwitchSettingsAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_settings_checkbox.*

fun SwitchSettingsAdapterDelegate(onCheck: (Action?, Boolean) -> Unit) =
    adapterDelegateLayoutContainer<SwitchSettingsAdapterItem, IListItem>(
        layout = R.layout.item_settings_checkbox,
        block = {
            // Suppresses the listener while the switch state is set programmatically during bind
            var binding = false
            switcher.setOnCheckedChangeListener { _, isChecked ->
                if (binding) return@setOnCheckedChangeListener
                // item is read when the toggle happens, so the callback gets whichever item is
                // bound now, and a null action is passed on unchanged.
                onCheck.invoke(item.action, isChecked)
            }
            bind {
                binding = true
                switcher.isChecked = item.isChecked
                text_view.text = item.title
                // Cleared only after both views are set, so the next user toggle reaches onCheck
                // again.
                binding = false
            }
        }
    )
