package com.alnetor.ewaapp.analytics.utils

import android.app.Application
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

/**
 * Starts App Center's crash reports and analytics for the application; later calls do nothing.
 */
object AppsCenter {
    private const val APP_SECRET = "YOUR_APPCENTER_APP_SECRET"

    @JvmStatic
    fun init(application: Application) {
        if (AppCenter.isConfigured()) return
        AppCenter.start(application, APP_SECRET, Analytics::class.java, Crashes::class.java)
    }
}
