/*
 * Serves languages, sign-in ways and available functionals from one shared BehaviorProcessor
 * holding the newest LanguageInfo. The read methods map that processor, so each subscriber gets
 * its latest value and every value pushed later. Values are pushed by loadAndCache, by the cache
 * branch of languageInfo() and by releaseCache, which pushes an all-empty info; since an empty
 * language list counts as no data, the next read then goes back to the repository.
 */
package com.alnetor.languages.data

import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber
import javax.inject.Inject

/**
 * Keeps the language catalogue in memory. The first read takes the database cache when it holds
 * languages, else loads from the server and stores the answer; loadLanguages always asks the
 * server. Every read stream follows later loads.
 */
class LanguageUseCaseImpl @Inject constructor(
    private val languageRepository: LanguageRepository
) : LanguageUseCase {

    /**
     * Starts with no value; languageInfo() treats that like a value whose language list is empty.
     */
    private val languageInfo: BehaviorProcessor<LanguageInfo> = BehaviorProcessor.create()

    override fun getLanguages(): Flowable<List<LanguageModel>> =
        languageInfo().map { it.languages }

    /**
     * The processor is subscribed only after the load has pushed its answer, so the first emission
     * is that answer; a load failure ends the stream with the error, with no cached fallback.
     */
    override fun loadLanguages(): Flowable<List<LanguageModel>> =
        loadAndCache().toFlowable()
            .flatMap { languageInfo.map(LanguageInfo::languages) }

    override fun getAvailableAuthWays(): Flowable<List<AvailableAuthWays>> =
        languageInfo().map { it.authWays }

    override fun getAvailableFunctional(): Flowable<List<AvailableFunctional>> =
        languageInfo().map { it.availableFunctionals }

    /**
     * Streams already subscribed receive empty lists at once.
     */
    override fun releaseCache(): Completable =
        languageRepository.releaseCache()
            .doOnComplete { languageInfo.onNext(LanguageInfo(emptyList(), emptyList(), emptyList())) }

    private fun languageInfo(): Flowable<LanguageInfo> {
        // Read when the method is called, not when the returned Flowable is subscribed, so a
        // stream built before a load still takes the repository path.
        val cached = languageInfo.value
        return if (cached != null && cached.languages.isNotEmpty()) {
            languageInfo
        } else {
            languageRepository.getCacheLanguageInfo()
                .onErrorReturn {
                    Timber.i(it, "No cached languages")
                    LanguageInfo(emptyList(), emptyList(), emptyList())
                }
                .flatMap { cache ->
                    if (cache.languages.isNotEmpty()) {
                        // Pushed before the flatMap below subscribes, so the processor replays
                        // this copy first.
                        Single.just(cache).doOnSuccess { languageInfo.onNext(it) }
                    } else {
                        loadAndCache()
                    }
                }
                .toFlowable()
                .flatMap { languageInfo }
        }
    }

    /**
     * The server answer replaces the memory copy; a failure to store it is only logged.
     */
    private fun loadAndCache(): Single<LanguageInfo> =
        languageRepository.loadLanguageInfo()
            .flatMap { info ->
                languageRepository.saveLanguageInfoToCache(info)
                    .doOnError { Timber.e(it, "Failed to cache languages") }
                    .onErrorComplete()
                    .toSingleDefault(info)
            }
            .doOnSuccess { languageInfo.onNext(it) }
}
