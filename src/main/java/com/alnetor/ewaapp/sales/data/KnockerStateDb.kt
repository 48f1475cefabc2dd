/*
 * Holds a knocker state as a Realm object. Each setting is a nullable field filled from a
 * constructor parameter of the same name, so a row can hold any subset of values.
 */
package com.alnetor.ewaapp.sales.data

import io.realm.RealmObject

/**
 * The class is open and every parameter has a default, so Kotlin also emits a no-argument
 * constructor and Realm can subclass the class.
 */
open class KnockerStateDb(
        start: Long? = null,
        duration: Long? = null,
        plan: String? = null,
        active: Boolean? = null,
        language: String? = null,
        discount: Int? = null,
        closeButton: Boolean? = null,
        showPresentPopup: Boolean? = null,
        showAfterLesson: Int? = null,
        showAfterGame: Int? = null,
        showAfterReader: Int? = null
) : RealmObject() {

    var start: Long? = start
    var duration: Long? = duration
    var plan: String? = plan
    var active: Boolean? = active
    var language: String? = language
    var discount: Int? = discount
    var closeButton: Boolean? = closeButton
    var showPresentPopup: Boolean? = showPresentPopup
    var showAfterLesson: Int? = showAfterLesson
    var showAfterGame: Int? = showAfterGame
    var showAfterReader: Int? = showAfterReader

}
