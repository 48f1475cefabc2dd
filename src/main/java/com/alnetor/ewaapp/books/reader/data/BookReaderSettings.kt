package com.alnetor.ewaapp.books.reader.data

import io.realm.RealmObject

/**
 * The reader's display settings; a single row is kept.
 */
open class BookReaderSettings(
    var textSize: Int = BookReaderSettingsConsts.DEFAULT_TEXT_SIZE_SP,
    var isDarkThemeEnabled: Boolean = false,
    var isWordsHighlightEnabled: Boolean = true
) : RealmObject()
