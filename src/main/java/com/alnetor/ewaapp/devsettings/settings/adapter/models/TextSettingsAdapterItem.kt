/*
 * Text row; textColor goes to setTextColor, and a null action disables it.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.models

data class TextSettingsAdapterItem(
    val text: String,
    val textColor: Int,
    override val action: Action?,
) : SettingsItem
