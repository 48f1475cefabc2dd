/*
 * Describes one settings row: its identity, how it is shown, its group, and optional payload.
 */
package com.alnetor.ewaapp.settings.presentation

data class MainSettingsItem(
    val id: MainSettingsItemId,
    val type: MainSettingsItemType,
    val group: MainSettingsGroup,
    val priorityIndex: Int,
    var data: Any? = null
)
