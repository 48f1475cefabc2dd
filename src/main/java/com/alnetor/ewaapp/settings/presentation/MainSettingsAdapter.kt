/*
 * Turns a flat list of settings entries into RecyclerView rows and puts separator rows between
 * groups. updateItems converts each MainSettingsItem into a private Item and adds a space, line,
 * space triplet wherever the group changes, then replaces every row. getItemViewType returns a
 * layout resource id, and onCreateViewHolder uses that id to pick both the layout and the holder.
 * onBindViewHolder gives each holder the row's id, any data and actionCallback, while rebindItems
 * refreshes only the rows whose ids it is given.
 */
package com.alnetor.ewaapp.settings.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R

class MainSettingsAdapter(
    private val actionCallback: (MainSettingAction) -> Unit,
    private val interceptScrollCallback: (Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Separator rows have a null settingsItem, and onBindViewHolder binds nothing for them.
     */
    private val items = mutableListOf<Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id from getItemViewType, so each branch inflates the same layout
        // it matched.
        return when (viewType) {
            R.layout.settings_fast_registration_vh -> SettingsRegistrationItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_fast_registration_vh, parent, false)
            )

            R.layout.settings_just_item_vh -> JustSettingsItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_just_item_vh, parent, false)
            )

            R.layout.main_settings_subs_vh -> SettingsSubsItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_settings_subs_vh, parent, false)
            )

            // Only the rating holder receives interceptScrollCallback.
            R.layout.main_settings_rating_vh -> RatingSettingsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_settings_rating_vh, parent, false),
                interceptScrollCallback
            )

            R.layout.main_settings_separator_space -> MainSettingsStubViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_settings_separator_space, parent, false)
            )

            R.layout.main_settings_separator_line -> MainSettingsStubViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_settings_separator_line, parent, false)
            )

            else -> throw RuntimeException("Unknown type viewHolder $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is JustSettingsItemViewHolder -> {
                // Only separator rows lack a settingsItem, and they use
                // MainSettingsStubViewHolder, so the !! here holds.
                val id = items[position].settingsItem?.id!!
                // If data is null or of another type, the holder gets a default
                // JustSettingsItemData.
                holder.bind(id, items[position].settingsItem?.data as? JustSettingsItemData ?: JustSettingsItemData(), actionCallback)
            }

            is SettingsSubsItemViewHolder -> {
                val id = items[position].settingsItem?.id!!
                holder.bind(id, actionCallback)
            }

            is SettingsRegistrationItemViewHolder -> {
                val id = items[position].settingsItem?.id!!
                holder.bind(id, actionCallback)
            }

            is RatingSettingsViewHolder -> {
                val id = items[position].settingsItem?.id!!
                // If data is not an Int, the rating falls back to 0.
                val rating = items[position].settingsItem?.data as? Int ?: 0
                holder.bind(id, rating, actionCallback)
            }

            else -> {}
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(items: List<MainSettingsItem>) {
        val newItems = convertToAdapterItem(items)
        this.items.clear()
        this.items.addAll(newItems)
        // The whole list is redrawn here, with no diffing between the old and new rows.
        notifyDataSetChanged()
    }

    fun rebindItems(itemIds: List<MainSettingsItemId>) {
        // An id with no row maps to -1 and is filtered out, and for a repeated id only the first
        // matching row is refreshed.
        itemIds.map { id -> items.indexOfFirst { it.settingsItem?.id == id }}
            .filter { it >= 0 }
            .forEach { notifyItemChanged(it) }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // The separator checks must come before the !! below, because separator rows carry no
        // settingsItem.
        if (item.line) {
            return R.layout.main_settings_separator_line
        }

        if (item.space) {
            return R.layout.main_settings_separator_space
        }

        // The when covers every MainSettingsItemType, so it needs no else branch.
        return when (item.settingsItem!!.type) {
            MainSettingsItemType.JUST_ITEM -> R.layout.settings_just_item_vh
            MainSettingsItemType.AUTH -> R.layout.settings_fast_registration_vh
            MainSettingsItemType.RATING -> R.layout.main_settings_rating_vh
            MainSettingsItemType.SUBSCRIPTION_BUTTON -> R.layout.main_settings_subs_vh
        }
    }

    private fun convertToAdapterItem(items: List<MainSettingsItem>): List<Item> {
        val groupsItems = mutableListOf<Item>()

        // Groups are separated by space, line, space
        items.forEachIndexed { index , item ->
            if (index > 0 && items[index - 1].group != item.group) {
                // For example, groups A, A, B give A, A, space, line, space, B.
                groupsItems.add(Item(line = false, space = true))
                groupsItems.add(Item(line = true, space = false))
                groupsItems.add(Item(line = false, space = true))
            }
            groupsItems.add(Item(settingsItem = item))
        }

        // Drop repeated separators and spaces that directly follow the rating item
        val spaces = groupsItems
            .filterIndexed { index, item ->
                when {
                    item.settingsItem != null -> true
                    // Equal separator Items compare equal as data classes, so this drops a copy
                    // that follows another; it compares against the unfiltered list.
                    index != 0 && groupsItems[index - 1] == item -> false
                    // Trace: RATING(g1), X(g2) expands to RATING, space, line, space, X and
                    // filters to RATING, line, space, X.
                    item.space && index > 0 -> groupsItems[index - 1].settingsItem?.id != MainSettingsItemId.RATING
                    else -> true
                }
            }

        return spaces
    }

    /**
     * Holds either a settingsItem or exactly one of the line and space flags.
     */
    private data class Item(
        val settingsItem: MainSettingsItem? = null,
        val line: Boolean = false,
        val space: Boolean = false
    )
}
