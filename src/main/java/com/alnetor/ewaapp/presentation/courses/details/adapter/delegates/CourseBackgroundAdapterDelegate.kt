/*
 * Builds the delegate for the course background row, inflating course_background for
 * CourseBackgroundAdapterItem entries.
 */
package com.alnetor.ewaapp.presentation.courses.details.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.courses.details.adapter.models.CourseBackgroundAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.course_background.*

fun CourseBackgroundAdapterDelegate(): AdapterDelegate<List<IListItem>> {
    return adapterDelegateLayoutContainer<CourseBackgroundAdapterItem, IListItem>(
        R.layout.course_background,
        on = { item, _, _ -> item is CourseBackgroundAdapterItem }
    ) {
        bind {
            // Runs on every bind, so a recycled holder always shows the current item's drawable
            // rather than a previous one.
            background_image_view.setBackgroundResource(item.bgRes)
        }
    }
}
