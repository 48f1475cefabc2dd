package com.alnetor.ewaapp.sales.domain

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.utils.Optional
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The knocker offer of the current user language. Remote config (knocker params) gives the days
 * after install on which an offer starts and how long it lasts; the stored state keeps what the
 * user did with the offer (gift opened, counters).
 */
class KnockerInteractor(
    private val knockerRepository: KnockerRepository,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val preferencesManager: PreferencesManager,
    private val appInfoProvider: AppInfoProvider
) {

    private val knockerUpdates = PublishSubject.create<Unit>()

    /**
     * The offer running now, or an empty Optional. Each subscriber gets the value at subscription
     * time, then a new one after every update.
     */
    val knocker: Observable<Optional<Knocker>> = knockerUpdates
        .startWith(Unit)
        .map { Optional(currentKnocker()) }

    fun updateKnocker(knocker: Knocker): Completable = Completable.fromAction {
        knockerRepository.saveKnocker(knocker)
        knockerUpdates.onNext(Unit)
    }

    private fun currentKnocker(): Knocker? {
        val language = preferencesManager.getUserLang() ?: return null
        val params = remoteConfigUseCase.config().getKnockerParamsByLangCode(language) ?: return null
        val plan = params.plans.firstOrNull() ?: return null

        val now = System.currentTimeMillis()
        val installTime = appInfoProvider.getInstallTime.time
        // The latest offer start already reached; an offer ends validityDurationMillis later.
        val start = params.daysAfterRegistration.orEmpty()
            .map { installTime + it }
            .filter { it <= now }
            .maxOrNull() ?: return null
        if (now > start + params.validityDurationMillis) return null

        val stored = knockerRepository.getKnocker()
        if (stored != null && stored.start == start && stored.language == language) {
            return stored
        }
        return Knocker(
            start = start,
            duration = params.validityDurationMillis,
            plan = plan,
            active = false,
            language = language,
            discount = params.discount,
            closeButton = params.showGiftIcon,
            showPresentPopup = params.showPopup,
            showAfterLesson = params.showAfterLesson,
            showAfterGame = params.showAfterGame,
            showAfterReader = params.showAfterReader
        )
    }
}
