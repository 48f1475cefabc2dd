/*
 * Wraps the AppsFlyer SDK singleton. init registers the dev key and an optional conversion
 * listener, then starts tracking. getAppsFlyerUID reads the device id the SDK assigns.
 */
package com.alnetor.ewaapp.analytics.utils

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

/**
 * Starts AppsFlyer for the application and reads its device id.
 */
object AppsFlyer {
    private const val DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

    @JvmStatic
    fun init(application: Application, conversionListener: AppsFlyerConversionListener?) {
        // init runs before startTracking, which starts tracking for the application.
        AppsFlyerLib.getInstance().init(DEV_KEY, conversionListener, application)
        AppsFlyerLib.getInstance().startTracking(application)
    }

    @JvmStatic
    fun getAppsFlyerUID(context: Context): String = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
}
