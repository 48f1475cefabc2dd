/*
 * Realm-stored record that keeps a list of exercises together with a load timestamp and the user
 * ID, language and content settings.
 */
package com.alnetor.ewaapp.notifications.local.data.exercise

import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open and every property has a default because Realm model classes must be
 * subclassable and need a no-argument constructor.
 */
open class ExercisesCacheDb(
    var exercises: RealmList<Exercise>? = null,
    var loadedDate: Long? = null,
    var userId: String? = null,
    var userLang: String? = null,
    var userLangToLearn: String? = null,
    var userAdultContent: Boolean? = null
) : RealmObject()
