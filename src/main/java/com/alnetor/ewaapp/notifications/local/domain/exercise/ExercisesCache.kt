/*
 * Immutable snapshot of an exercise list, stored together with its load date and the user id,
 * languages and adult-content flag.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import java.util.Date

data class ExercisesCache(val exercises: List<Exercise>,
                          val loadedDate: Date,
                          val userId: String,
                          val userLang: String,
                          val userLangToLearn: String,
                          val userAdultContent: Boolean)
