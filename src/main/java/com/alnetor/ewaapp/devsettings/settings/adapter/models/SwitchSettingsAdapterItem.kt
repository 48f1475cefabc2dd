/*
 * Row for a titled switch; bind sets isChecked without calling onCheck.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.models

data class SwitchSettingsAdapterItem(
    val isChecked: Boolean,
    val title: String,
    override val action: Action?,
) : SettingsItem
