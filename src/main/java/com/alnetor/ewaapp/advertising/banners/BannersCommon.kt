package com.alnetor.ewaapp.advertising.banners

import android.content.Context

object BannersCommon {
    // Builds installed through a store get the production unit, others the test unit
    fun getBannerId(context: Context): String {
        val installerPackageName =
            context.packageManager?.getInstallerPackageName(context.packageName)
        // A missing package manager also counts as no installer and yields the test unit.
        return if (installerPackageName != null) {
            "ca-app-pub-0000000000000000/0000000000"
        } else {
            "ca-app-pub-3940256099942544/6300978111" //test banner ad units
        }
    }
}
