/*
 * Stores a user as a Realm row linked to level, words, settings and lists of MovieRow and
 * LearningMaterialRow objects. Defaults on every parameter give Realm a no-argument constructor.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmList
import io.realm.RealmObject

open class UserRow(
    var _id: String = "",
    var login: String? = null,
    var role: String? = null,
    var level: LevelRow? = null,
    var words: WordsRow? = null,
    var movies: RealmList<MovieRow> = RealmList(),
    var learningMaterials: RealmList<LearningMaterialRow> = RealmList(),
    var lang: String? = null,
    var languageToLearn: String? = null,
    var settings: UserSettingsRow? = null,
    var learningMaterialsLimit: Int? = 0,
    var registerBySocNet: Boolean? = false,
    var subscription: String? = null,
    var hasAcceptedAccounts: Boolean? = false
) : RealmObject() {

    companion object {
        const val REMOTE_FIELD_NOTICE = "notice"
        /**
         * These are field-name strings for Realm queries. FIELD_ID and FIELD_SUBSCRIPTION match
         * the _id and subscription properties.
         */
        const val FIELD_ID = "_id"
        const val FIELD_SUBSCRIPTION = "subscription"
        const val FIELD_NOTICE = "notice"
    }

}
