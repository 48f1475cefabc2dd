/*
 * Reads sale offers sent by push. isSalesPush checks an Intent's extras to tell whether it is a
 * sales push. parsePushData turns the push's "plans" JSON into a SalePlan of type PUSH_SALE, valid
 * from now for the given duration. Every failure path logs and returns null.
 */
package com.alnetor.ewaapp.sales.data

import android.content.Intent

import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.sales.domain.SalePlan
import com.alnetor.ewaapp.sales.domain.SaleType

import java.util.Date

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object SalesHandler {

    @JvmStatic
    fun isSalesPush(intent: Intent) =
            intent.hasExtra("google.message_id")
                    && intent.hasExtra("type")
                    && intent.getStringExtra("type") == ""

    @JvmStatic
    fun parsePushData(data: Map<*, *>, userLanguage: String): SalePlan? {
        val plansJson = try {
            // A missing or non-string "plans" entry makes the cast throw, and the method returns
            // null.
            data["plans"] as String
        } catch (t: Throwable) {
            Timber.e(t, "Error parse plans & handleDeepLink from push: %s", data)
            return null
        }
        try {
            val plansBundle = JSONObject(plansJson)

            val validityDurationSecs = plansBundle.optLong("validityDuration")
            // The duration arrives in seconds; for example 86400 becomes 86,400,000 ms, so the
            // sale ends one day after it starts.
            val validityDuration = validityDurationSecs * 1000

            val jsonPlans = plansBundle.optJSONArray("items")
            // Only the first item is used. An empty array makes getJSONObject(0) throw
            // JSONException, which the outer catch turns into null.
            if (jsonPlans != null && jsonPlans.getJSONObject(0) != null) {
                val bestPlan = jsonPlans.getJSONObject(0)
                val planName = bestPlan.optString("name")
                val discount = bestPlan.optInt("discount")

                val startDate = System.currentTimeMillis()
                val endDate = startDate + validityDuration

                // A missing or zero duration fails this check, and the discount must lie between 1
                // and 99.
                if (validityDuration > 0 && (discount > 0 && discount < 100)) {
                    return SalePlan(
                            SubscriptionPlan(planName, discount),
                            Date(startDate),
                            Date(endDate),
                            SaleType.PUSH_SALE,
                            language = userLanguage
                    )
                } else {
                    Timber.e("Sales data not valid %s", data)
                }
            }

            return null
        } catch (e: JSONException) {
            Timber.e(e, "Handle sales push. Error parsing data")
            return null
        }
    }
}
