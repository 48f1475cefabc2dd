/*
 * Row kinds, where each ordinal is used directly as a RecyclerView view type.
 */
package com.alnetor.ewaapp.presentation.materialDetails.data

enum class MaterialDetailsItemType {
    HEADER,
    VIDEO_SAMPLE
}
