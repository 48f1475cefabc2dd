package com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models

/**
 * A loading row.
 */
object ProgressAdapterItem : IListItem
