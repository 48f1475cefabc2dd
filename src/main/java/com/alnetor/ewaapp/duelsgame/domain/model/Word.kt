/*
 * A word's origin text, its translation choices and the right translation.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

data class Word(
    val id: String,
    val origin: String,
    val translations: List<String>,
    val rightTranslation: String
)
