/*
 * One user action on a settings row: a click flag or a data payload.
 */
package com.alnetor.ewaapp.settings.presentation

data class MainSettingAction(
        val id: MainSettingsItemId,
        val click: Boolean = false,
        val data: Any? = null
)
