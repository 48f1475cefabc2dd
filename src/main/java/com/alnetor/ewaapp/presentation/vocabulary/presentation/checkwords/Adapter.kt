/*
 * Builds an adapter delegate for answer variants. Each row shows the variant's translation and
 * passes its bound item to the click callback. The item's know value sets the row's selected state
 * and its tint: blue for true, red for false, none for null.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import android.widget.FrameLayout
import android.widget.TextView

import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun testVariantsDelegate(
    wordClickListener: (TestVariantViewItem) -> Unit,
): AdapterDelegate<List<TestVariantViewItem>> {
    return adapterDelegateLayoutContainer<TestVariantViewItem,
            TestVariantViewItem>(R.layout.vocabulary_test_variant_vh) {

        // The listener is set once per view holder, but item is read at click time, so it reports
        // whichever row is currently bound.
        containerView.findViewById<FrameLayout>(R.id.root_layout).setOnClickListener {
            wordClickListener(item)
        }

        bind {
            containerView.findViewById<TextView>(R.id.text_word)
                .apply {
                    this.text = item.variant.translation
                    this.isSelected = item.know != null
                }
            val color = when (item.know) {
                true -> getColorStateList(R.color.blue_right)
                false -> getColorStateList(R.color.red_wrong)
                // A null tint list clears any tint left from the previously bound item, since
                // recycled views keep their last state.
                null -> null
            }
            containerView.findViewById<FrameLayout>(R.id.root_layout).apply {
                backgroundTintList = color
            }
        }
    }
}
