/*
 * Stores one integer counter per key in the private "advertising_count_pref" SharedPreferences
 * file. A key is seeded with countBeforeAd when first seen and otherwise keeps its stored value.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

import android.content.Context

class CountShowAdsPref(context: Context, val key: String, val countBeforeAd: Int) {
    companion object {
        private const val ADS_KEY = "advertising_count_pref"
    }

    private val preference = context.getSharedPreferences(ADS_KEY, Context.MODE_PRIVATE)
    var adsCounter: Int
        get() = preference.getInt(key, 0)
        set(adsCounter) {
            // apply() updates the in-memory preferences at once, so later reads see the new count.
            preference.edit().putInt(key, adsCounter).apply()
        }

    init {
        if (!preference.contains(key))
            adsCounter = countBeforeAd
    }
}
