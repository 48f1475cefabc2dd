/*
 * Dagger module that builds the one CommonDatabase under CommonDatabase.NAME and exposes its
 * LanguageDao, both singleton-scoped so injections within the component share them.
 */
package com.alnetor.commondb.di

import android.content.Context
import androidx.room.Room
import com.alnetor.commondb.CommonDatabase
import com.alnetor.commondb.language.LanguageDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CommonDbModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): CommonDatabase =
        Room.databaseBuilder(context, CommonDatabase::class.java, CommonDatabase.NAME).build()

    @Provides
    @Singleton
    fun provideLanguageDao(database: CommonDatabase): LanguageDao = database.languageDao
}
