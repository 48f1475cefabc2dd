/*
 * One game row: its id, its 1-based place in the list, its word count and its completion flag.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes.adapter.models

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

data class ThemeAdapterItem(
    val id: String,
    val number: Int,
    val picturesCount: Int,
    val isComplete: Boolean
) : IListItem
