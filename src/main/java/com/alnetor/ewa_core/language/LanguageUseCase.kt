package com.alnetor.ewa_core.language

import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.domain.model.LanguageModel
import io.reactivex.Completable
import io.reactivex.Flowable

interface LanguageUseCase {

    /**
     * The cached languages when there are any, else the ones loaded from the server.
     */
    fun getLanguages(): Flowable<List<LanguageModel>>

    /**
     * Always asks the server and refreshes the cache.
     */
    fun loadLanguages(): Flowable<List<LanguageModel>>

    fun getAvailableAuthWays(): Flowable<List<AvailableAuthWays>>

    fun getAvailableFunctional(): Flowable<List<AvailableFunctional>>

    fun releaseCache(): Completable
}
