/*
 * Action payload: edited text or new switch state, the other null.
 */
package com.alnetor.ewaapp.settings.presentation

data class MainSettingActionJustData(
        val editedValue: String? = null,
        val switched: Boolean? = null
)
