/*
 * Declares lookups of string and plural resources by id that return plain, formatted or plural
 * text, or, from getLocalizationStringRes, another string resource id.
 */
package com.alnetor.ewaapp.utils.l10n

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface L10nResourcesProvider {
    fun getLocalizationStringRes(@StringRes stringResId: Int): Int
    fun getLocalizationString(@StringRes stringResId: Int): String
    fun getString(@StringRes stringResId: Int): String
    fun getQuantityString(@PluralsRes pluralResId: Int, quantityInt: Int, vararg formatArgs: Any?): String
    fun getStringFormat(@StringRes stringResId: Int, param: String): String
}
