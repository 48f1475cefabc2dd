/*
 * Declares the Room database at schema version 1 with three catalogue tables, with list columns
 * stored through ListStringConverter and the one DAO exposed as a property.
 */
package com.alnetor.commondb

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alnetor.commondb.language.AvailableAuthWaysDb
import com.alnetor.commondb.language.AvailableFunctionalDb
import com.alnetor.commondb.language.LanguageDao
import com.alnetor.commondb.language.LanguageDb

/**
 * The database shared by the common modules: the cached language catalogue.
 */
@Database(
    entities = [LanguageDb::class, AvailableAuthWaysDb::class, AvailableFunctionalDb::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(ListStringConverter::class)
abstract class CommonDatabase : RoomDatabase() {
    abstract val languageDao: LanguageDao

    companion object {
        /**
         * File name passed to Room.databaseBuilder in CommonDbModule.
         */
        const val NAME = "COMMON_DATABASE"
    }
}
