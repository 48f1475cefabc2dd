/*
 * Each @JvmStatic function passes its first argument as the receiver of the extension with the
 * same name. It returns that extension's result unchanged, so all behaviour lives in the
 * extensions.
 */
package com.alnetor.ewaapp.utils.extensions

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import io.realm.Realm
import io.realm.RealmModel

/**
 * Static forms of the extensions in AndroidExtensions.kt, for Java callers and for calls written
 * as AndroidExtensions.x(receiver, ...).
 */
object AndroidExtensions {

    @JvmStatic
    fun <E : RealmModel> getById(realm: Realm, clazz: Class<E>, id: String): E? = realm.getById(clazz, id)

    @JvmStatic
    fun <E : RealmModel> getUnmanaged(realm: Realm, clazz: Class<E>, id: String): E? = realm.getUnmanaged(clazz, id)

    /**
     * Both getAsync overloads forward to the matching extension, one with an id and one without.
     */
    @JvmStatic
    fun <E : RealmModel> getAsync(realm: Realm, clazz: Class<E>, id: String): E? = realm.getAsync(clazz, id)

    @JvmStatic
    fun <E : RealmModel> getAsync(realm: Realm, clazz: Class<E>): E? = realm.getAsync(clazz)

    @JvmStatic
    fun <E : RealmModel> getUnSyncedRows(realm: Realm, clazz: Class<E>): Collection<E> = realm.getUnSyncedRows(clazz)

    @JvmStatic
    fun getLocalizedStringRes(context: Context, @StringRes stringRes: Int): Int = context.getLocalizedStringRes(stringRes)

    @JvmStatic
    fun getLocalizedStringValue(context: Context, @StringRes stringRes: Int): String = context.getLocalizedStringValue(stringRes)

    /**
     * The dp value goes in as an Int and comes back as a Float, just as the extension returns it.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = context.dpToPx(dp)

    @JvmStatic
    fun bidiWrap(text: String): String = text.bidiWrap()

    /**
     * Java callers pass Kotlin Function0 objects that return Unit for fallback and onComplete.
     */
    @JvmStatic
    fun showInAppReview(activity: Activity, fallback: () -> Unit, onComplete: () -> Unit) =
        activity.showInAppReview(fallback, onComplete)
}
