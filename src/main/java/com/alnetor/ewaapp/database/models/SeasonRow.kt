/*
 * Stores one season as a Realm row with word-progress counts, ratings and a link to its MovieRow.
 * Every parameter has a default, so Realm can build it with no arguments.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmObject

open class SeasonRow(

    var _id: String? = null,
    var origin: String? = null,
    var name: String? = null,
    var image: ImageRow? = null,
    var number: Int = 0,
    var parentName: String? = null,
    var parentOriginName: String? = null,
    var wordsTotal: Int = 0,
    var wordsLearning: Int = 0,
    var wordsLearned: Int = 0,
    var wordsKnown: Int = 0,
    var episodesCount: Int = 0,
    var movie: MovieRow? = null,
    var difficultyRating: Float = 0f,
    var userDifficultyRating: Float = 0f,
    var isFree: Boolean = false
) : RealmObject() {

    companion object {
        /**
         * Matches the isFree property name, for string-based Realm queries.
         */
        const val FIELD_IS_FREE = "isFree"
    }

}
