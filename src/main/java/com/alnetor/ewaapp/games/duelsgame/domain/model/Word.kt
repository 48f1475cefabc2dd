/*
 * An origin string with its list of translations and the right one.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class Word(val id: String, val origin: String, val translations: List<String>, val rightTranslation: String)
