package com.alnetor.ewaapp.utils

import android.content.Context
import android.net.ConnectivityManager
import com.alnetor.ewaapp.EwaApp
import java.util.TimeZone

object NetworkUtils {

    /**
     * True when the device has a connected network. Without an application context (before the
     * app started) the network counts as available, so the request itself decides.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val context: Context = EwaApp.getInstance() ?: return true
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The device time zone id, e.g. "Europe/Berlin", sent with every request.
     */
    @JvmStatic
    fun getCurrentTimezone(): String = TimeZone.getDefault().id
}
