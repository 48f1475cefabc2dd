/*
 * Wraps a single integer resource id, bgRes, as one IListItem row.
 */
package com.alnetor.ewaapp.presentation.courses.details.adapter.models

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

data class CourseBackgroundAdapterItem(

        val bgRes: Int

) : IListItem
