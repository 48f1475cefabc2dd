/*
 * Keeps experiment data and two install-sent flags in private shared preferences, with each
 * property caching its last set value in memory. Setters write the preference first and then the
 * field. Getters return the cached value when it is non-empty or true, and otherwise read the
 * stored one.
 */
package com.alnetor.ewaapp.analytics

import android.content.Context
import androidx.core.content.edit

class Storage(context: Context) {

    private val prefs = context.getSharedPreferences("javaClass", Context.MODE_PRIVATE)

    var experimentData: String = ""
        set(value) {
            // The androidx edit block applies the change asynchronously instead of committing it.
            prefs.edit {
                putString(EXPERIMENT_DATA, value)
            }
            field = value
        }
        get() {
            return if (field.isNotEmpty()) {
                field
            } else {
                // The non-null default means a missing key reads as an empty string.
                prefs.getString(EXPERIMENT_DATA, "")!!
            }
        }

    var sentAppInstallAF : Boolean = false
        set(value) {
            prefs.edit {
                putBoolean(SENT_APP_INSTALL_AF, value)
            }
            field = value
        }
        get() {
            // A false cached value is not trusted, so a flag stored as true in an earlier run
            // still reads as true.
            return if (field) {
                field
            } else {
                prefs.getBoolean(SENT_APP_INSTALL_AF, false)
            }
        }

    var sentAppInstallFirebase : Boolean = false
        set(value) {
            prefs.edit {
                putBoolean(SENT_APP_INSTALL_FIREBASE, value)
            }
            field = value
        }
        get() {
            return if (field) {
                field
            } else {
                prefs.getBoolean(SENT_APP_INSTALL_FIREBASE, false)
            }
        }

    companion object {
        private const val EXPERIMENT_DATA = "EXPERIMENT_DATA"
        private const val SENT_APP_INSTALL_AF = "SENT_APP_INSTALL_AF"
        private const val SENT_APP_INSTALL_FIREBASE = "SENT_APP_INSTALL_FIREBASE"
    }
}
