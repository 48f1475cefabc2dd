package com.alnetor.ewaapp.utils.appinfo

import java.util.Date

interface AppInfoProvider {

    /**
     * When the app was first started on this device.
     */
    val getInstallTime: Date

    /**
     * Milliseconds since then, never negative.
     */
    fun getTimeAfterInstall(): Long
}
