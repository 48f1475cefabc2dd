package com.alnetor.ewaapp.presentation.base.recyclerview.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

/**
 * Items are the same and have the same contents when they are equal.
 */
open class EqualsDiffCallback : DiffUtil.ItemCallback<IListItem>() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: IListItem, newItem: IListItem): Boolean = oldItem == newItem
}
