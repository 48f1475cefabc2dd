/*
 * Delegates sale storage and the discount-opened report to a repository, but prunes plans before
 * every read: knocker plans are removed by the user's stored language, then plans overdue relative
 * to the current time.
 */
package com.alnetor.ewaapp.sales.domain

import com.alnetor.ewaapp.managers.PreferencesManager

import io.reactivex.Completable

import java.util.Date

class SaleInteractor(
    private val saleRepository: SaleRepository,
    private val preferencesManager: PreferencesManager
) {

    fun sendUserOpenedDiscount(eventId: String): Completable =
        saleRepository.sendUserOpenedDiscount(eventId)

    fun saveSalePlan(salePlan: SalePlan) {
        return saleRepository.saveSalePlan(salePlan)
    }

    fun isSaleExists(): Boolean {
        cleanSales()
        return saleRepository.isSaleExists()
    }

    fun getSalePlan(): SalePlan? {
        cleanSales()
        // Picks the plan with the earliest start, or null when no plans remain after pruning.
        return saleRepository.getSalesPlans()
            .minByOrNull(SalePlan::start)
    }

    private fun cleanSales() {
        val lang = preferencesManager.getUserLang() ?: ""
        saleRepository.removePlansByLang(lang, SaleType.KNOCKER)
        saleRepository.removeOverduePlans(Date())
    }

}
