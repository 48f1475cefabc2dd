/*
 * Realm object referenced from UserRow.settings, holding a set count, name, notification time
 * string, two notification flags and a language level.
 */
package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmObject

open class UserSettingsRow(
        var setCount: Int = 0,
        var name: String? = null,
        var notificationTime: String? = null,
        var repeatNotification: Boolean = false,
        var updateNotification: Boolean = false,
        var languageLevel: String? = null
) : RealmObject()
