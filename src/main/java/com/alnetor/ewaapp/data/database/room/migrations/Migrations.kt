/*
 * Room Migration objects for the steps 1→2, 2→3 and 3→4. Each one only creates its new tables and
 * never touches existing rows. The SQL must match the entities of the target version, or Room's
 * schema check fails when the database opens.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room schema steps of EWA_DATABASE: version 1 held the user table; 2 adds course and lesson
 * progress, 3 the notification schedules moved over from Realm, 4 the Memento games.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // course_progress is keyed by course id, and lastActiveLesson may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_progress` (`id` TEXT NOT NULL, `lastActiveLesson` TEXT, PRIMARY KEY(`id`))")
        // Every progress column except isFree is nullable. isFree is a NOT NULL INTEGER, so a
        // Kotlin Boolean field is stored as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_progress` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `progress` REAL, `lastActiveSection` INTEGER, `coinsCount` INTEGER, `promoAction` TEXT, `isFree` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Apart from the id primary key, every column is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationScheduleDbModel` (`id` TEXT NOT NULL, `enable` INTEGER, `time` INTEGER, `interval` INTEGER, `title` TEXT, `body` TEXT, `deeplink` TEXT, `plan` TEXT, `discount` INTEGER, `duration` INTEGER, `contentId` TEXT, `language` TEXT, `timezoneOffset` INTEGER, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The NOT NULL columns match the non-null fields of MementoGameDbModel, and completed
        // stores the Boolean as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `memento_game` (`id` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `data` TEXT NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
