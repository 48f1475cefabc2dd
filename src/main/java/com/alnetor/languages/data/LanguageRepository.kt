/*
 * Four Rx operations on language info: a load, a read of the cached copy, a cache write and a
 * cache release.
 */
package com.alnetor.languages.data

import io.reactivex.Completable
import io.reactivex.Single

interface LanguageRepository {

    fun loadLanguageInfo(): Single<LanguageInfo>

    fun getCacheLanguageInfo(): Single<LanguageInfo>

    fun saveLanguageInfoToCache(languageInfo: LanguageInfo): Completable

    fun releaseCache(): Completable
}
