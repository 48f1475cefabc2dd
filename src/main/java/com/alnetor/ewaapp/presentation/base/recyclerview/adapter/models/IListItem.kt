package com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models

/**
 * An item of a delegate-based list.
 */
interface IListItem
