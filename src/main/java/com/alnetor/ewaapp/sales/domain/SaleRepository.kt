/*
 * Contract for storing sale plans, pruning them by end date or by language and type, and reporting
 * discount opens.
 */
package com.alnetor.ewaapp.sales.domain

import io.reactivex.Completable

import java.util.Date

interface SaleRepository {

    fun sendUserOpenedDiscount(eventId: String) : Completable

    fun isSaleExists() : Boolean

    fun saveSalePlan(salePlan: SalePlan)

    fun removeOverduePlans(endDate: Date)

    fun removePlansByLang(exclusivelyLanguage: String, saleType: SaleType)

    fun getSalesPlans(): List<SalePlan>

}
