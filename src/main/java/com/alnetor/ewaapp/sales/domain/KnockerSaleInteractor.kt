package com.alnetor.ewaapp.sales.domain

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.utils.Optional

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.Date

/**
 * Joins the knocker offer with the sale store: opening the gift turns the knocker into a sale
 * plan of type KNOCKER that lasts until the offer ends.
 */
class KnockerSaleInteractor(
    private val saleInteractor: SaleInteractor,
    private val knockerInteractor: KnockerInteractor,
    private val userInteractor: UserInteractor
) {

    fun getSalePlan(): SalePlan? = saleInteractor.getSalePlan()

    fun getKnocker(): Observable<Optional<Knocker>> = knockerInteractor.knocker

    /**
     * Marks the knocker as opened and stores its sale; completes without doing anything when no
     * offer runs.
     */
    fun useKnocker(): Completable = knockerInteractor.knocker
        .take(1)
        .flatMapCompletable { knockerOpt ->
            val knocker = knockerOpt.value ?: return@flatMapCompletable Completable.complete()
            Completable.fromAction {
                saleInteractor.saveSalePlan(
                    SalePlan(
                        plan = SubscriptionPlan(knocker.plan, knocker.discount),
                        start = Date(),
                        end = Date(knocker.end),
                        type = SaleType.KNOCKER,
                        language = knocker.language
                    )
                )
            }.andThen(knockerInteractor.updateKnocker(knocker.copy(active = true)))
        }

    /**
     * True while a knocker offer runs for a user who has not bought a subscription.
     */
    fun canOpenKnocker(): Flowable<Boolean> = Flowable.combineLatest(
        knockerInteractor.knocker.toFlowable(BackpressureStrategy.LATEST),
        userInteractor.getUserSubscriptionType(),
        BiFunction { knockerOpt: Optional<Knocker>, subscriptionType: SubscriptionType ->
            knockerOpt.value != null && subscriptionType != SubscriptionType.PREMIUM
        }
    )
}
