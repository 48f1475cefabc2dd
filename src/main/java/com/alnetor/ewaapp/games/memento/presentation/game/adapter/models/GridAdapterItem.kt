/*
 * Immutable list item for the memento game grid, holding one picture's bitmap, size, IDs and
 * display flags such as drag-over state and mistakes count.
 */
package com.alnetor.ewaapp.games.memento.presentation.game.adapter.models

import android.graphics.Bitmap
import android.util.Size

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

data class GridAdapterItem(
   val id : String,
   val exerciseId : String,
   val imageBitmap : Bitmap,
   val size : Size,
   val origin : String,
   val showPicture : Boolean,
   val isDragOver : Boolean,
   val mistakesCount : Int,
   val animateDragOver : Boolean

) : IListItem
