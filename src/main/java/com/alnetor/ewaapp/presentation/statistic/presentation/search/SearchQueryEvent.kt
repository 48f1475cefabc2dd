/*
 * Holds a search query and an optional words type, which is null when not given.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation.search

data class SearchQueryEvent(val query: String, val wordsType: String? = null)
