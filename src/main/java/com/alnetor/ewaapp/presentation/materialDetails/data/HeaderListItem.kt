/*
 * Header row for a material, equal to another header when the material ids match.
 */
package com.alnetor.ewaapp.presentation.materialDetails.data

import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel

class HeaderListItem(val material: BaseMaterialViewModel,
                     val showEmptyState: Boolean) : MaterialDetailsListItem(MaterialDetailsItemType.HEADER) {
    /**
     * showEmptyState is not compared, so headers that differ only in that flag count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (super.equals(other)) {
            (other as HeaderListItem).material.id == material.id
        } else false
    }
}
