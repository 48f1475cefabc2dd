/*
 * Implements the sale repository by reporting discount redemption over the network and keeping
 * sale plans in the default Realm. Each storage method opens its own Realm instance, works in it
 * and closes it before returning. Reads turn rows into SalePlan values while the Realm is still
 * open. Two private converters map between SalePlan and SalePlanDb, and rows that cannot be turned
 * back into a SalePlan are skipped.
 */
package com.alnetor.ewaapp.sales.data

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.sales.domain.SalePlan
import com.alnetor.ewaapp.sales.domain.SaleRepository
import com.alnetor.ewaapp.sales.domain.SaleType
import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.Date

import timber.log.Timber

class SaleRepositoryImpl(private val apiService: ApiService) : SaleRepository {

    override fun sendUserOpenedDiscount(eventId: String): Completable {
        // Sends an empty JSON body, and the request runs on the IO scheduler once subscribed.
        return apiService.redeemDiscount(eventId, JsonObject()).subscribeOn(Schedulers.io())
    }

    override fun saveSalePlan(salePlan: SalePlan) {
        val salePlanDb = salePlan.convert()
        val realm = Realm.getDefaultInstance()
        // Every stored plan is deleted before the insert, so at most one plan stays saved after
        // each call.
        realm.executeTransaction {
            it.delete(SalePlanDb::class.java)
            it.insert(salePlanDb)
        }
        realm.close()

    }

    override fun isSaleExists(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val realm = Realm.getDefaultInstance()
        // A sale counts as active only when start <= now <= end, with both bounds inclusive.
        val isExists = realm.where(SalePlanDb::class.java)
                .lessThanOrEqualTo("start", currentTimeMillis)
                .greaterThanOrEqualTo("end", currentTimeMillis)
                .findFirst() != null
        realm.close()
        return isExists
    }

    override fun getSalesPlans(): List<SalePlan> {
        val realm = Realm.getDefaultInstance()
        val salePlanDbs = realm.where(SalePlanDb::class.java).findAll()
        // Rows are converted before close() because managed Realm objects cannot be read after
        // their Realm is closed; rows whose conversion fails come back null and are dropped.
        val salePlans = salePlanDbs.mapNotNull { it.convert() }
        realm.close()
        return salePlans
    }

    override fun removeOverduePlans(endDate: Date) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // The bound is inclusive, so a plan whose end equals endDate is also deleted.
            it.where(SalePlanDb::class.java).lessThanOrEqualTo("end", endDate.time).findAll().deleteAllFromRealm()
        }
        realm.close()
    }

    override fun removePlansByLang(exclusivelyLanguage: String, saleType: SaleType) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // Only plans of the given sale type are removed, and only those whose language differs
            // from the one kept.
            it.where(SalePlanDb::class.java)
                    .equalTo("typeName", saleType.name)
                    .notEqualTo("language", exclusivelyLanguage).findAll().deleteAllFromRealm()
        }
        realm.close()
    }

    // ***** Converter for DB Entities **** //

    private fun SalePlan.convert(): SalePlanDb = SalePlanDb(
            planName = plan.name,
            planDiscount = plan.discount,
            start = start.time,
            end = end.time,
            typeName = type.name,
            language = language
    )

    /**
     * Any null field fails its !! check, and an unknown type name makes valueOf throw; both are
     * logged at debug level and give null.
     */
    private fun SalePlanDb.convert(): SalePlan? {
        return try {
            SalePlan(
                    plan = SubscriptionPlan(planName!!, planDiscount!!),
                    start = Date(start!!),
                    end = Date(end!!),
                    type = SaleType.valueOf(typeName!!),
                    language = language!!
            )
        } catch (t: Throwable) {
            Timber.d(t)
            null
        }
    }
}
