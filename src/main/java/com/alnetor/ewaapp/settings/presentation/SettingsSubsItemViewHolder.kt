/*
 * Wires a subscription settings row so that only the inner button layout, not the whole row,
 * reports a MainSettingAction for the row's id, with the flag set to true.
 */
package com.alnetor.ewaapp.settings.presentation

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R

class SettingsSubsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(id: MainSettingsItemId, actionCallback: (MainSettingAction) -> Unit) {
        itemView.findViewById<LinearLayout>(R.id.button_subs).setOnClickListener {
            actionCallback(MainSettingAction(id, true))
        }
    }
}
