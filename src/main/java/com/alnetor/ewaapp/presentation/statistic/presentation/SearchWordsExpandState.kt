/*
 * Mutable holder for two flags that record whether the search section and the words section are
 * expanded.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

data class SearchWordsExpandState(
    var expandSearch: Boolean = false,
    var expandWords: Boolean = false
)
