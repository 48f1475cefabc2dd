/*
 * Realm object that Gson fills from the JSON keys avatars and voice; both fields default to null.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.alnetor.ewaapp.books.books.data.frontmodel.RealmStringPair
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The default arguments give Realm the no-argument constructor it needs, and open lets Realm
 * subclass the model.
 */
open class Media(
        @SerializedName("avatars")
        var avatars: Avatars? = null,
        @SerializedName("voice")
        var voice: RealmList<RealmStringPair>? = null
) : RealmObject()
