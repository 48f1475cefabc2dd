package com.alnetor.ewaapp.settings.presentation

import com.alnetor.ewaapp.R

/**
 * Data of a plain settings row. The presenter describes the row (text, icon, value, hint, switch);
 * JustSettingsItemViewHolder reads it through the derived members below.
 * value and switchable change when the user data arrives or the user edits the row.
 */
class JustSettingsItemData(
    val textId: Int? = null,
    val hasIcon: Boolean = false,
    val iconId: Int? = null,
    var value: String? = null,
    val highlighted: Boolean = false,
    val hintId: Int? = null,
    var switchable: Boolean? = null,
    val centerText: Boolean = false
) {
    val title: String? get() = null

    val titleRes: Int? get() = textId

    val leftIconRes: Int? get() = iconId

    /** Rows with an icon open something: they show an arrow at the end. */
    val rightIconRes: Int? get() = if (hasIcon) R.drawable.ic_settings_arrow else null

    val danger: Boolean get() = highlighted

    val valueRes: Int? get() = null

    val hintValue: String? get() = null

    val hintValueRes: Int? get() = hintId

    /** Values are edited on their own screens, never inline. */
    val valueEdit: Boolean get() = false

    /** Rows with an icon react to a tap. */
    val clicable: Boolean get() = hasIcon
}
