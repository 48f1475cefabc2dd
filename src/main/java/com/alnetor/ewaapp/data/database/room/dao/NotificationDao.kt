/*
 * Room access to notification schedules, returning RxJava types. Each insert completes once its
 * rows are written. The lookup emits one schedule or completes empty.
 */
package com.alnetor.ewaapp.data.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Notification schedules by id; inserting a schedule with a known id replaces it.
 */
@Dao
interface NotificationDao {

    /**
     * The list form writes all the given schedules in one call, with the same replace rule as the
     * single insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationSchedule(schedules: List<NotificationScheduleDbModel>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationSchedule(schedule: NotificationScheduleDbModel): Completable

    /**
     * Callers must handle the empty Maybe when no schedule has that id.
     */
    @Query("select * from NotificationScheduleDbModel where id = :id LIMIT 1")
    fun getNotificationSchedule(id: String): Maybe<NotificationScheduleDbModel>
}
