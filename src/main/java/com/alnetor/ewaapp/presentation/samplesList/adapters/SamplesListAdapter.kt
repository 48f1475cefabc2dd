/*
 * Binds SamplesListItem entries from the base adapter's data list into SampleItemViewHolder rows,
 * using one row layout for every position because viewType is ignored.
 */
package com.alnetor.ewaapp.presentation.samplesList.adapters

import android.view.ViewGroup

import com.alnetor.ewaapp.presentation.base.adapters.BaseRecyclerViewAdapter
import com.alnetor.ewaapp.presentation.samplesList.data.SamplesListItem

class SamplesListAdapter : BaseRecyclerViewAdapter<SamplesListItem, SampleItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SampleItemViewHolder.create(parent)
    override fun onBindViewHolder(holder: SampleItemViewHolder, position: Int) = holder.bind(data[position])
}
