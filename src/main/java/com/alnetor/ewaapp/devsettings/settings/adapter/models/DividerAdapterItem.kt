/*
 * Holds no data, so every divider row shares this one instance.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.models

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

object DividerAdapterItem : IListItem
