/*
 * Builds the adapter delegate for one dev-settings row that edits a knocker sale. The block runs
 * once per created holder: it looks up the views and attaches listeners. bind then copies the
 * current item into those views. Each text or switch change is parsed into a typed value and
 * handed straight to its callback, and nothing is stored here. The two buttons only signal which
 * save to run. A local flag mutes the listeners while bind fills the views.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.delegates

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.doAfterTextChanged
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.settings.adapter.models.KnockerSettingsAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

/**
 * Editor of a knocker sale: every edit is reported at once; the two buttons store the edited sale
 * as a knocker or as a push sale.
 */
fun KnockerSettingsAdapterDelegate(
    onPlanChanged: (String) -> Unit,
    onDurationChanged: (Long) -> Unit,
    onDiscountChanged: (Int) -> Unit,
    onCloseButtonVisibilityChanged: (Boolean) -> Unit,
    onShowGiftChanged: (Boolean) -> Unit,
    onShowAfterLessonChanged: (Int?) -> Unit,
    onShowAfterGameChanged: (Int?) -> Unit,
    onShowAfterBookChanged: (Int?) -> Unit,
    onSaveAsKnocker: () -> Unit,
    onSaveAsNotification: () -> Unit
) = adapterDelegateLayoutContainer<KnockerSettingsAdapterItem, IListItem>(
    layout = R.layout.item_dev_settings_knocker,
    block = {
        // Suppresses the listeners while bind writes the item's values into the views
        var binding = false
        val plan = itemView.findViewById<EditText>(R.id.knocker_plan)
        val duration = itemView.findViewById<EditText>(R.id.knocker_duration)
        val discount = itemView.findViewById<EditText>(R.id.knocker_discount)
        val closeButton = itemView.findViewById<SwitchCompat>(R.id.knocker_close_button)
        val showGift = itemView.findViewById<SwitchCompat>(R.id.knocker_show_gift)
        val afterLesson = itemView.findViewById<EditText>(R.id.knocker_show_after_lesson)
        val afterGame = itemView.findViewById<EditText>(R.id.knocker_show_after_game)
        val afterBook = itemView.findViewById<EditText>(R.id.knocker_show_after_book)

        plan.doAfterTextChanged { if (!binding) onPlanChanged(it?.toString().orEmpty()) }
        duration.doAfterTextChanged { if (!binding) onDurationChanged(it?.toString()?.toLongOrNull() ?: 0L) }
        discount.doAfterTextChanged { if (!binding) onDiscountChanged(it?.toString()?.toIntOrNull() ?: 0) }
        closeButton.setOnCheckedChangeListener { _, checked -> if (!binding) onCloseButtonVisibilityChanged(checked) }
        showGift.setOnCheckedChangeListener { _, checked -> if (!binding) onShowGiftChanged(checked) }
        afterLesson.doAfterTextChanged { if (!binding) onShowAfterLessonChanged(it?.toString()?.toIntOrNull()) }
        afterGame.doAfterTextChanged { if (!binding) onShowAfterGameChanged(it?.toString()?.toIntOrNull()) }
        afterBook.doAfterTextChanged { if (!binding) onShowAfterBookChanged(it?.toString()?.toIntOrNull()) }
        itemView.findViewById<Button>(R.id.knocker_save_as_knocker).setOnClickListener { onSaveAsKnocker() }
        itemView.findViewById<Button>(R.id.knocker_save_as_notification).setOnClickListener { onSaveAsNotification() }

        bind {
            // Raised before any setText or isChecked call. The text watchers and checked listeners
            // fire synchronously on these programmatic changes, so without the flag each rebind
            // would echo the item's own values back through every callback as if the user had
            // edited them.
            binding = true
            plan.setText(item.salePlan)
            // The listener turns empty or non-numeric text into 0L, so "90" reports 90 while "" or
            // "1.5" reports 0, the same as typing 0.
            duration.setText(item.seconds.toString())
            // Parsed as Int on edit, so text past Int range, such as "9999999999", fails
            // toIntOrNull and is reported as 0, not as a large discount.
            discount.setText(item.discount.toString())
            closeButton.isChecked = item.showCloseButton
            showGift.isChecked = item.showGift
            // A null threshold shows as an empty field, and an empty field is reported back as
            // null, so "not set" survives the round trip. Unlike duration and discount, unparsable
            // text here becomes null, not 0.
            afterLesson.setText(item.showAfterLesson?.toString().orEmpty())
            afterGame.setText(item.showAfterGames?.toString().orEmpty())
            afterBook.setText(item.showAfterBooks?.toString().orEmpty())
            // Lowered only after every view holds the item's values, so later user edits reach the
            // callbacks again.
            binding = false
        }
    }
)
