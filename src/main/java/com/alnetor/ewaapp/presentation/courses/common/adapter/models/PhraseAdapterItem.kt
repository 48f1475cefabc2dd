/*
 * Immutable row model that pairs a source text with its translation and is compared by value as a
 * data class.
 */
package com.alnetor.ewaapp.presentation.courses.common.adapter.models

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

data class PhraseAdapterItem(
    val original: String,
    val translated: String
) : IListItem
