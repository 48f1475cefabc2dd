package com.alnetor.ewaapp.settings.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of the separator rows (space and line); nothing is bound.
 */
class MainSettingsStubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
