/*
 * Wires a settings registration row so that a tap on the fast-registration image or anywhere else
 * on the row reports the same MainSettingAction for the row's id, with the flag set to true.
 */
package com.alnetor.ewaapp.settings.presentation

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R

class SettingsRegistrationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(id: MainSettingsItemId, actionCallback: (MainSettingAction) -> Unit) {
        itemView.findViewById<ImageView>(R.id.fast_registration_button).setOnClickListener {
            actionCallback(MainSettingAction(id, true))
        }
        itemView.setOnClickListener {
            actionCallback(MainSettingAction(id, true))
        }
    }
}
