/*
 * Realm object wrapping one string so plain strings can be stored inside a RealmList.
 */
package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject

open class StringRow(
        var value: String = ""
) : RealmObject() {
    companion object {
        /**
         * A null list gives an empty result; otherwise the values come back in list order.
         */
        fun getAsStringList(stringRows: RealmList<StringRow>?): List<String> {
            return stringRows?.map { it.value } ?: emptyList()
        }
    }

    /**
     * Two rows are equal when their strings match, and hashCode uses the same value, so duplicates
     * collapse in sets.
     */
    override fun equals(other: Any?): Boolean {
        return other is StringRow
                && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
