/*
 * Common parent of the material details rows, so the adapter can bind any row through one bind
 * call.
 */
package com.alnetor.ewaapp.presentation.materialDetails.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.presentation.materialDetails.data.MaterialDetailsListItem

abstract class BaseMaterialDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: MaterialDetailsListItem)
}
