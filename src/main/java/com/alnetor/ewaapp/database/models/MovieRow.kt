/*
 * Realm record for a named item with description, image, word-count tallies, difficulty ratings,
 * IMDb data, an external URL and a free flag. Season-related fields (season, seasonId, seasons,
 * episodesCount, number) and parent names sit alongside these core fields. Every field has a
 * default value.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmList
import io.realm.RealmObject

/**
 * _id is the only non-nullable String; other references default to null, counts and ratings to
 * zero, and isFree to false.
 */
open class MovieRow(var _id: String = "",
                    var origin: String? = null,
                    var name: String? = null,
                    var description: String? = null,
                    var image: ImageRow? = null,
                    var wordsTotal: Int = 0,
                    var wordsLearning: Int = 0,
                    var wordsLearned: Int = 0,
                    var wordsKnown: Int = 0,
                    var number: Int = 0,
                    var season: SeasonRow? = null,
                    var parentName: String? = null,
                    var parentOriginName: String? = null,
                    var seasonId: String? = null,
                    var episodesCount: Int = 0,
                    var seasons: RealmList<SeasonRow> = RealmList(),
                    var difficultyRating: Float = 0.0f,
                    var userDifficultyRating: Float = 0.0f,
                    var imdb: ImdbRow? = null,
                    var externalUrl: String? = null,
                    var isFree: Boolean = false): RealmObject() {
    /**
     * Constants mirror property names exactly, including the underscore in _id, so a property
     * rename needs the matching constant updated.
     */
    companion object {
        const val FIELD_ID = "_id"
        const val FIELD_SEASON_ID = "seasonId"
        const val FIELD_IMDB = "imdb"
        const val FIELD_EXTERNAL_URL = "externalUrl"
        const val FIELD_IS_FREE = "isFree"
    }
}
