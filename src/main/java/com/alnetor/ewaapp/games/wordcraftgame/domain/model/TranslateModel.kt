/*
 * Pairs an origin string with its translations; all three fields are mutable vars with no
 * defaults.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class TranslateModel(
    var _id: String,
    var origin: String,
    var translations: List<String>
)
