/*
 * Realm record pairing a WordRow and book id with a list of BookWordPositionRow entries.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmList
import io.realm.RealmObject

open class BookWordRow(
        var _id: String = "",
        var bookId: String? = null,
        var word: WordRow? = null,
        var wordPositions: RealmList<BookWordPositionRow> = RealmList()
) : RealmObject() {
}
