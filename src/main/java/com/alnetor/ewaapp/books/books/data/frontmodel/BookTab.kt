package com.alnetor.ewaapp.books.books.data.frontmodel

/**
 * Tabs of the books catalogue; the last one shown is stored by name.
 */
enum class BookTab {
    BOOKS_POPULAR,
    BOOKS_FAVORITE,
    BOOKS_AUDIO,
    BOOKS_GENRE,
    BOOKS_DIFFICULTY,
    BOOKS_HISTORY,
    ARTICLES_POPULAR,
    ARTICLES_FAVORITE,
    ARTICLES_GENRE,
    ARTICLES_HISTORY
}
