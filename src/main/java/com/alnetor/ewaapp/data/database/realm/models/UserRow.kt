/*
 * Realm object for a user, keyed by _id, with profile strings and nested level, words and settings
 * rows.
 */
package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The Boolean flags are nullable but default to false, so a new row reads false rather than null.
 */
open class UserRow(
        @PrimaryKey var _id: String = "",
        var login: String? = null,
        var role: String? = null,
        var level: LevelRow? = null,
        var words: WordsRow? = null,
        var lang: String? = null,
        var languageToLearn: String? = null,
        var settings: UserSettingsRow? = null,
        var registerBySocNet: Boolean? = false,
        var subscription: String? = null,
        var hasAcceptedAccounts: Boolean? = false
) : RealmObject() {
    /**
     * String keys for field lookups; FIELD_ID and FIELD_SUBSCRIPTION match the _id and
     * subscription properties.
     */
    companion object {
        const val FIELD_ID = "_id"
        const val FIELD_NOTICE = "notice"
        const val FIELD_SUBSCRIPTION = "subscription"
        const val REMOTE_FIELD_NOTICE = "notice"
    }
}
