/*
 * Builds the delegate that shows each test word as a selectable row and reports taps.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.vocabulary_test_word_vh.*

fun testWordsDelegate(
    wordClickListener: (TestWordViewItem) -> Unit
): AdapterDelegate<List<TestWordViewItem>> =
    adapterDelegateLayoutContainer<TestWordViewItem, TestWordViewItem>(R.layout.vocabulary_test_word_vh) {
        // Set once per holder; item is read at tap time, so the currently bound word is reported.
        text_word.setOnClickListener {
            wordClickListener.invoke(item)
        }

        bind {
            text_word.text = item.word.origin
            text_word.isSelected = item.selected
        }
    }
