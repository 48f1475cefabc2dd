/*
 * Realm object wrapping a list of StringRow values, empty by default.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmList
import io.realm.RealmObject

open class LangListRow(var values: RealmList<StringRow> = RealmList()): RealmObject() {
}
