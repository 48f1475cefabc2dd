/*
 * Holds one lesson row for the list; isUserBlocked is not per lesson but comes from one flag that
 * the mapper copies onto every item.
 */
package com.alnetor.ewaapp.presentation.courses.details.adapter.models

import com.alnetor.ewaapp.api.models.ImageModel
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

data class LessonAdapterItem(

        val id: String,
        val isFree: Boolean,
        val image: ImageModel?,
        val title: String,
        val isUserBlocked: Boolean,
        val starsEarned: Int

) : IListItem
