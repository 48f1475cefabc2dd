package com.alnetor.commondb.di

import com.alnetor.commondb.language.LanguageDao

/**
 * What the common database component hands to the components that depend on it.
 */
interface CommonDbProvider {
    fun provideLanguageDao(): LanguageDao
}
