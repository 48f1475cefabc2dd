package com.alnetor.ewaapp.books.reader.presentation.innerviews

import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord
import com.alnetor.ewaapp.books.reader.presentation.PositionClickedItem
import com.alnetor.ewaapp.presentation.courses.ItemClickListener

/**
 * An inner view showing text with clickable words.
 */
interface InnerTextView : InnerView {

    fun setBookWordClickListener(wordClickListener: ItemClickListener<PositionClickedItem>)

    fun updateBookWord(bookWord: BookWord)

    /** Vertical centre of the line holding textPosition, null before layout. */
    fun getYByTextPosition(textPosition: Long): Int?
}
