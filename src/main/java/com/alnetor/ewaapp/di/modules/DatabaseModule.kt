/*
 * Opens the app's Room database once and exposes its DAOs for injection. provideDatabase builds
 * the single EwaDatabase, and each DAO provider reads its DAO from that same instance, so all DAOs
 * share one connection pool and one schema version.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context
import androidx.room.Room
import com.alnetor.ewaapp.data.database.room.EwaDatabase
import com.alnetor.ewaapp.data.database.room.dao.MementoDao
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.database.room.dao.UserDao
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_1_2
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_2_3
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_3_4
import com.alnetor.ewaapp.presentation.courses.data.database.dao.CourseProgressDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): EwaDatabase = Room.databaseBuilder(context,
            EwaDatabase::class.java, "EWA_DATABASE")
        .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
            .build()

    @Provides
    @Singleton
    fun provideCourseProgressDao(database: EwaDatabase): CourseProgressDao = database.courseProgressDao

    @Provides
    @Singleton
    fun provideUserDao(database: EwaDatabase): UserDao = database.userDao

    @Provides
    @Singleton
    fun provideMementoDao(database: EwaDatabase): MementoDao = database.mementoDao

    @Provides
    @Singleton
    fun provideNotificationDao(database: EwaDatabase): NotificationDao = database.notificationDao

}
