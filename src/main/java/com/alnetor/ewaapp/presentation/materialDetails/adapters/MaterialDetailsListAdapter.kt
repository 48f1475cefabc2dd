/*
 * Shows material details rows in a RecyclerView and picks each row's layout by its item type. The
 * type's ordinal serves as the view type, so getItemViewType and onCreateViewHolder must agree on
 * it.
 */
package com.alnetor.ewaapp.presentation.materialDetails.adapters

import android.view.ViewGroup
import com.alnetor.ewaapp.presentation.base.adapters.BaseRecyclerViewAdapter
import com.alnetor.ewaapp.presentation.materialDetails.data.MaterialDetailsItemType
import com.alnetor.ewaapp.presentation.materialDetails.data.MaterialDetailsListItem
import com.alnetor.ewaapp.ui.holder.MaterialDetailsHeaderViewHolder

class MaterialDetailsListAdapter :
        BaseRecyclerViewAdapter<MaterialDetailsListItem, BaseMaterialDetailsViewHolder>() {

    fun getDataList(): List<MaterialDetailsListItem> = data

    override fun getItemViewType(position: Int): Int {
        // For example, a SampleItem has type VIDEO_SAMPLE with ordinal 1, which onCreateViewHolder
        // maps to VideoSampleViewHolder.
        return data[position].type.ordinal
    }

    override fun onBindViewHolder(holder: BaseMaterialDetailsViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Any type ordinal without a branch here throws, so a new MaterialDetailsItemType needs its
     * own holder branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMaterialDetailsViewHolder {
        return when (viewType) {
            MaterialDetailsItemType.HEADER.ordinal -> MaterialDetailsHeaderViewHolder.create(parent)
            MaterialDetailsItemType.VIDEO_SAMPLE.ordinal -> VideoSampleViewHolder.create(parent)
            else -> throw IllegalStateException("Not fount view holder for type: $viewType")
        }
    }
}
