/*
 * Counts down lessons, games and books until a sale screen should open, keeping each count in step
 * with the stored knocker. The init subscription fills the three counters from each new knocker
 * that passes the filter. The completion methods decrement a counter and write the new value back.
 * The tryOpen methods act once a counter reaches zero or below: they clear it locally and in the
 * knocker, then open the sale screen on the main thread.
 */
package com.alnetor.ewaapp.sales

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.sales.domain.Knocker
import com.alnetor.ewaapp.sales.domain.KnockerInteractor
import com.alnetor.ewaapp.utils.extensions.exhaustive

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import kotlin.reflect.KMutableProperty0

class SaleManager(
    private val knockerInteractor: KnockerInteractor,
    private val saleActivityStarter: SaleActivityStarter,
    private val userInteractor: UserInteractor
) {

    private var booksLeft: Int? = null
    private var lessonsLeft: Int? = null
    private var gamesLeft: Int? = null

    /**
     * Passes only changed knockers that hold a value, and only while the cached user is not
     * premium; blockingFirst blocks the emitting thread until a user is available.
     */
    private val knockerObservable = knockerInteractor.knocker
        .distinctUntilChanged()
        .filter { knockerOpt ->
            knockerOpt.value != null &&
                    userInteractor.getCacheUser().blockingFirst().subscription != SubscriptionType.PREMIUM
        }

    init {
        knockerObservable
            .map { knockerOpt ->
                knockerOpt.value!!
            }.subscribeBy(
                onError = { },
                onNext = { knocker ->
                    lessonsLeft = knocker.showAfterLesson
                    gamesLeft = knocker.showAfterGame
                    booksLeft = knocker.showAfterReader
                }
            ).exhaustive
    }

    fun lessonCompleted() {
        ::lessonsLeft.decrementAndUpdateKnocker { copy(showAfterLesson = it) }
    }

    fun gameCompleted() {
        ::gamesLeft.decrementAndUpdateKnocker { copy(showAfterGame = it) }
    }

    fun bookOpened() {
        ::booksLeft.decrementAndUpdateKnocker { copy(showAfterReader = it) }
    }

    fun tryOpenSaleForLessons() {
        ::lessonsLeft.tryOpenSale("Courses") { copy(showAfterLesson = null) }
    }

    fun tryOpenSaleForGames() {
        ::gamesLeft.tryOpenSale("games") { copy(showAfterGame = null) }
    }

    fun tryOpenSaleForBooks() {
        ::booksLeft.tryOpenSale("BookReader") { copy(showAfterReader = null) }
    }

    private fun KMutableProperty0<Int?>.tryOpenSale(saleSource: String, mutator: Knocker.() -> Knocker) {
        get()?.let {
            // The counter is cleared synchronously before the async update, so a repeated call
            // finds null and does nothing. Example: lessonsLeft 0 becomes null.
            if (it <= 0) {
                set(null)
                // take(1) applies the mutator to the next knocker that passes the filter; until
                // one does, neither the update nor the sale screen happens.
                knockerObservable.take(1).flatMapCompletable { optionalKnocker ->
                    knockerInteractor.updateKnocker(mutator(optionalKnocker.value!!))
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { },
                        onComplete = { saleActivityStarter.startSaleActivity(saleSource) }
                    ).exhaustive
            }
        }
    }

    private fun KMutableProperty0<Int?>.decrementAndUpdateKnocker(mutator: Knocker.(Int) -> Knocker) {
        get()?.let {
            // Example: gamesLeft 3 becomes 2 both locally and in the stored knocker, while a null
            // counter is left untouched.
            val newLeft = it - 1
            set(newLeft)
            knockerObservable.take(1).flatMapCompletable { optionalKnocker ->
                knockerInteractor.updateKnocker(mutator(optionalKnocker.value!!, newLeft))
            }
                .subscribeBy(
                    onError = { },
                ).exhaustive
        }
    }
}
