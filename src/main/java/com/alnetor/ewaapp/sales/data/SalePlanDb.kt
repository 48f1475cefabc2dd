/*
 * Stores a SalePlan in Realm in flat form: the subscription plan is split into name and discount,
 * dates are epoch milliseconds, and the sale type is its enum name.
 */
package com.alnetor.ewaapp.sales.data

import io.realm.RealmObject

open class SalePlanDb(
        planName: String? = null,
        planDiscount: Int? = null,
        start: Long? = null,
        end: Long? = null,
        typeName: String? = null,
        language: String? = null
) : RealmObject() {

    var planName: String? = planName
    var planDiscount: Int? = planDiscount
    var start: Long? = start
    var end: Long? = end
    var typeName: String? = typeName
    var language: String? = language
}
