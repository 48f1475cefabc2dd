/*
 * Logs through Timber whether the Google Play Store and Google Play services are installed, but
 * only when BuildHelper.isFlavorEwa() returns true. Each check asks PackageManager for the package
 * info and treats NameNotFoundException as meaning the package is absent.
 */
package com.alnetor.ewaapp.utils.packanalyser

import android.content.Context
import android.content.pm.PackageManager
import com.alnetor.ewaapp.BuildHelper
import timber.log.Timber

class PackageAnalyserImpl(
    val context: Context
): PackageAnalyser {

    override fun analysisPackages() {
        if(BuildHelper.isFlavorEwa()){
            if(checkPackageToExists(PackageAnalyser.GOOGLE_PLAY_STORE)){
                Timber.i("Google play store (${PackageAnalyser.GOOGLE_PLAY_STORE}) is installed on the device")
            }else{
                // A missing package is logged at warning level, and a present one at info level.
                Timber.w("Google play store (${PackageAnalyser.GOOGLE_PLAY_STORE}) is not installed on the device")
            }

            if(checkPackageToExists(PackageAnalyser.GOOGLE_PLAY_SERVICES)){
                Timber.i("Google play services (${PackageAnalyser.GOOGLE_PLAY_SERVICES}) is installed on the device")
            }else{
                Timber.w("Google play services (${PackageAnalyser.GOOGLE_PLAY_SERVICES}) is not installed on the device")
            }
        }
    }

    override fun checkPackageToExists(pack: String): Boolean {
        return try {
            // Flag 0 requests no extra details, and the returned info is discarded because only
            // whether the call throws matters.
            context.packageManager.getPackageInfo(pack, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
