/*
 * Realm-stored book record holding text and image data, word counters, genre and word lists as
 * RealmLists, ratings, flags and the last updating user.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Declared open with a default for every parameter, because Realm subclasses the model and needs a
 * no-argument constructor.
 */
open class BookRow(
    var _id: String? = null,
    var origin: String? = null,
    var name: String? = null,
    var description: String? = null,
    var image: ImageRow? = null,
    var wordsTotal: Int = 0,
    var wordsLearning: Int = 0,
    var wordsLearned: Int = 0,
    var wordsKnown: Int = 0,
    var genre: RealmList<GenreRow> = RealmList(),
    var words: RealmList<WordRow> = RealmList(),
    var difficultyRating: Float = 0f,
    var userDifficultyRating: Float = 0f,
    var externalUrl: String? = null,
    var isBusy: Boolean = false,
    var isPublished: Boolean = false,
    var hasWords: Boolean = false,
    var createDate: String? = null,
    var updateDate: String? = null,
    var updateBy: UserRow? = null,
    var isFree: Boolean = false,
    var textUrl: String? = null,
    var readable: Boolean = false
) : RealmObject() {
    /**
     * Field names for string-based Realm queries; renaming a property without updating these makes
     * those queries fail at runtime.
     */
    companion object {
        const val FIELD_ID = "_id"
        const val FIELD_IS_FREE = "isFree"
        const val FIELD_TEXT_URL = "textUrl"
        const val FIELD_READABLE = "readable"
    }
}
