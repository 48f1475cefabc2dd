package com.alnetor.ewaapp.books.reader.presentation.innerviews

import com.alnetor.ewaapp.books.books.data.frontmodel.Paragraph
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings

/**
 * The view a paragraph row shows its paragraph with.
 */
interface InnerView {

    fun setData(paragraph: Paragraph, settings: BookReaderSettings)

    /** audioTime is the current audio position in milliseconds. */
    fun updateAudioState(isPlaying: Boolean, audioTime: Long)

    fun clearAudioState()
}
