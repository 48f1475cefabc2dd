/*
 * Realm object linking a book id to one WordRow and a list of BookWordPositionRow entries, empty
 * by default.
 */
package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject

open class BookWordRow(
        var _id: String = "",
        var bookId: String? = null,
        var word: WordRow? = null,
        var wordPositions: RealmList<BookWordPositionRow> = RealmList()
) : RealmObject()
