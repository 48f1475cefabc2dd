/*
 * Resolves every lookup through the context held in LocaleManager.localiseContext, so all text
 * comes from that context's resources. getLocalizationString first maps the id through
 * AndroidExtensions.getLocalizedStringRes and then reads the mapped id, while the other text
 * methods read the given id directly.
 */
package com.alnetor.ewaapp.utils.l10n

import android.content.Context
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions

class L10nResourcesProviderImpl: L10nResourcesProvider {
    override fun getLocalizationStringRes(stringResId: Int): Int {
        return AndroidExtensions.getLocalizedStringRes(getLocalizeContext(), stringResId)
    }
    override fun getLocalizationString(stringResId: Int): String {
        return getLocalizeContext().getString(getLocalizationStringRes(stringResId))
    }

    override fun getString(stringResId: Int): String {
        return getLocalizeContext().getString(stringResId)
    }

    override fun getQuantityString(pluralResId: Int, quantityInt: Int, vararg formatArgs: Any?): String {
        return getLocalizeContext().resources.getQuantityString(pluralResId, quantityInt, *formatArgs)
    }

    override fun getStringFormat(stringResId: Int, param: String): String {
        return getLocalizeContext().getString(stringResId, param)
    }

    /**
     * Throws NullPointerException while LocaleManager.localiseContext is null, so that context
     * must be set before any lookup.
     */
    private fun getLocalizeContext(): Context = LocaleManager.localiseContext!!
}
