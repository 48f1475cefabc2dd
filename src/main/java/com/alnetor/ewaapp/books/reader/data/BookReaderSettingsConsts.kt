/*
 * Fixed choices for the reader's audio speed and text size. Each default is one of the entries in
 * its list: 1.0f for speed and 16 for text size.
 */
package com.alnetor.ewaapp.books.reader.data

/**
 * Steps offered by the reader settings panel.
 */
object BookReaderSettingsConsts {
    @JvmField
    val AUDIO_SPEEDS: List<Float> = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    const val DEFAULT_AUDIO_SPEED: Float = 1.0f
    @JvmField
    val TEXT_SIZES_SP: List<Int> = listOf(12, 14, 16, 18, 20, 22, 24, 26)
    const val DEFAULT_TEXT_SIZE_SP: Int = 16
}
