/*
 * Settings rows carry an optional Action that delegates pass to callbacks.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.models

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

interface SettingsItem : IListItem {
    val action: Action?
}
