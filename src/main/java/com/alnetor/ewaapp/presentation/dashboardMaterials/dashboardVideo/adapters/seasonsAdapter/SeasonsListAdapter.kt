/*
 * Adapter for the dashboard season list. Each row comes from SeasonViewHolder.create and is bound
 * to the item at its position in the base adapter's data.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.seasonsAdapter

import android.view.ViewGroup

import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.presentation.base.adapters.BaseRecyclerViewAdapter

class SeasonsListAdapter : BaseRecyclerViewAdapter<SeasonModel, SeasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        return SeasonViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Only the first item with a matching _id is removed. If no item matches, the data is left as
     * it is.
     */
    fun removeSuggestion(id: String) {
        data.find { id == it._id }?.let { removeItem(it) }
    }
}
