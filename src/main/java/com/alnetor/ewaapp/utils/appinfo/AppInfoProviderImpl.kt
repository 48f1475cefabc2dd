/*
 * Reads the stored install date once, on first access, and reports the milliseconds elapsed since
 * then.
 */
package com.alnetor.ewaapp.utils.appinfo

import android.content.Context
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import java.util.Date
import kotlin.math.max

class AppInfoProviderImpl(
    context: Context
) : AppInfoProvider {

    override val getInstallTime: Date by lazy {
        InstallDateStorageHelper(context).getInstalledDateTime()
    }

    /**
     * Clamped at zero, so a device clock set before the install date yields 0 instead of a
     * negative span.
     */
    override fun getTimeAfterInstall() = max(0L, System.currentTimeMillis() - getInstallTime.time)

}
