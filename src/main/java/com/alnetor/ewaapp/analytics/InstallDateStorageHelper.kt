/*
 * Keeps two install timestamps in a private preferences file, one from AppsFlyer and one from the
 * app's first start, each stored as epoch milliseconds in a string. Each setter writes only while
 * its key is still empty, so the first value sticks and later assignments change only the backing
 * field, which the getters never read. Getters read preferences on every call and fall back to the
 * current time when nothing is stored. getInstalledDateTime returns the earlier of the two.
 */
package com.alnetor.ewaapp.analytics

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class InstallDateStorageHelper(context: Context) {
    private val preference: SharedPreferences

    init {
        preference = context.getSharedPreferences(InstallDateStorageHelper::class.java.simpleName, Context.MODE_PRIVATE)
    }

    var installedDate: Date = Date()
        get() {
            val installedDate = preference.getString(INSTALLED_DATE_BY_APPSFLYER, "").orEmpty()
            return if (installedDate.isEmpty()) {
                Date()
            } else {
                Date(installedDate.toLong())
            }
        }
        set(value) {
            val dateLatest = preference.getString(INSTALLED_DATE_BY_APPSFLYER, "").orEmpty()
            if (dateLatest.isEmpty()) {
                preference.edit().putString(INSTALLED_DATE_BY_APPSFLYER, value.time.toString()).apply()
            }
            field = value
        }

    var installedDateByFirstStartApp: Date = Date()
        get() {
            val installedDateValue = preference.getString(INSTALLED_DATE_BY_FIRST_START_APP, "").orEmpty()
            return if (installedDateValue.isEmpty()) {
                Date()
            } else {
                Date(installedDateValue.toLong())
            }
        }
        set(value) {
            val dateLatest = preference.getString(INSTALLED_DATE_BY_FIRST_START_APP, "").orEmpty()
            if (dateLatest.isEmpty()) {
                preference.edit().putString(INSTALLED_DATE_BY_FIRST_START_APP, value.time.toString()).apply()
            }
            field = value
        }

    /**
     * Parses a yyyy-MM-dd string in the default locale; a null parse result or a logged parse
     * failure both yield the current time.
     */
    fun convertInstallDateByAppsFlyer(dateInstalled: String): Date {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            return simpleDateFormat.parse(dateInstalled) ?: Date()
        } catch (e: Exception) {
            Timber.e(e, "Error installed date")
        }
        return Date()
    }

    fun getInstalledDateTime(): Date {
        // An unset date reads as the current time, so a stored past date wins: with an AppsFlyer
        // date of yesterday and no first-start date, yesterday is returned.
        return if (installedDateByFirstStartApp < installedDate) installedDateByFirstStartApp
        else installedDate
    }

    companion object {
        private const val INSTALLED_DATE_BY_FIRST_START_APP = "installed.date.by.app"
        private const val INSTALLED_DATE_BY_APPSFLYER = "installed.date.by.appflyer"
    }
}
