/*
 * Declares the schema as five entity tables at version 4 and exposes one abstract DAO property per
 * area; the implementing class returns a lazily built DAO from each property getter. exportSchema
 * = false means Room writes no schema file, and the version must rise whenever a table definition
 * changes.
 */
package com.alnetor.ewaapp.data.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.alnetor.ewaapp.data.database.room.dao.MementoDao
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.database.room.dao.UserDao
import com.alnetor.ewaapp.data.database.room.model.memento.MementoGameDbModel
import com.alnetor.ewaapp.data.database.room.model.user.UserDbModel
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import com.alnetor.ewaapp.presentation.courses.data.database.dao.CourseProgressDao
import com.alnetor.ewaapp.presentation.courses.data.database.model.CourseProgressDbModel
import com.alnetor.ewaapp.presentation.courses.data.database.model.LessonProgressDbModel

/**
 * The app's Room database "EWA_DATABASE": the cached user, notification schedules, course and
 * lesson progress and the Memento games.
 */
@Database(
    entities = [
        UserDbModel::class,
        CourseProgressDbModel::class,
        LessonProgressDbModel::class,
        NotificationScheduleDbModel::class,
        MementoGameDbModel::class
    ],
    version = 4,
    exportSchema = false
)
abstract class EwaDatabase : RoomDatabase() {
    /**
     * Kotlin exposes these as getUserDao() and so on, the methods that the implementation
     * overrides.
     */
    abstract val userDao: UserDao
    abstract val courseProgressDao: CourseProgressDao
    abstract val notificationDao: NotificationDao
    abstract val mementoDao: MementoDao
}
