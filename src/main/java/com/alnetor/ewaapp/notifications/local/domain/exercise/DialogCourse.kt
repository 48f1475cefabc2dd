/*
 * Gson models of the dialog courses answer; every field is nullable, since any key may be absent.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET courses/dialogues: the dialog courses with their exercises.
 */
data class DialogCourse(
        @SerializedName("result")
        val result: List<DialogCourseItem>?
)

/**
 * One course; its exercises are read straight into the Realm Exercise class.
 */
data class DialogCourseItem(
        @SerializedName("_id")
        val id: String?,
        @SerializedName("number")
        val number: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("exercises")
        val exercises: List<Exercise>?
)
