package com.alnetor.ewaapp.presentation.courses.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored progress of one lesson. Progress and section are null after a reset.
 */
@Entity(tableName = "lesson_progress")
data class LessonProgressDbModel(
    @PrimaryKey val id: String,
    val courseId: String,
    val progress: Double?,
    val lastActiveSection: Int?,
    val coinsCount: Int?,
    val promoAction: String?,
    val isFree: Boolean
)
