package com.alnetor.ewaapp.database.models

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The user's settings, with the film and book genres the user picked.
 */
open class UserSettingsRow(
        var setCount: Int = 0,
        var name: String? = null,
        var notificationTime: String? = null,
        var isRepeatNotification: Boolean = false,
        var isUpdateNotification: Boolean = false,
        var genres: RealmList<GenreRow> = RealmList(),
        var bookGenres: RealmList<GenreRow> = RealmList(),
        var languageLevel: String? = null
) : RealmObject()
