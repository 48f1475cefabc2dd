package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A text attribute over start..end (book text indexes); attributeTypeName is an AttributeType name.
 */
open class AttributeModel : RealmObject() {
    @PrimaryKey
    var uniqueId: String = ""
    var bookId: String = ""
    var attributeTypeName: String? = null
    var start: Long = 0
    var end: Long = 0
    var url: String? = null
    var title: String? = null
    var aspectRatio: Float? = null
}
