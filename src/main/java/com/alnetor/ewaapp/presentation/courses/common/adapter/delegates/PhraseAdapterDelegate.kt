/*
 * Supplies the adapter delegate for PhraseAdapterItem rows: it inflates phrase_item and, on each
 * bind, writes the item's original and translated text into the two text views. The JvmName gives
 * Java callers a named class for this file.
 */
@file:JvmName("PhraseAdapterDelegate")

package com.alnetor.ewaapp.presentation.courses.common.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.courses.common.adapter.models.PhraseAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.phrase_item.*

fun PhraseAdapterDelegate(
) = adapterDelegateLayoutContainer<PhraseAdapterItem, IListItem>(
    R.layout.phrase_item
) {

    // Runs every time a row is bound or rebound, so both views are overwritten and no text from a
    // recycled row remains.
    bind {
        phrase_source_text_view.text =
            item.original

        phrase_translation_text_view.text =
            item.translated
    }


}
