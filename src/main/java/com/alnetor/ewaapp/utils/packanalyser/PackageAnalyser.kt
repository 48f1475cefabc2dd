/*
 * Declares package presence checks, plus the package names for Google Play services and the Play
 * Store.
 */
package com.alnetor.ewaapp.utils.packanalyser

interface PackageAnalyser {

    fun analysisPackages()

    fun checkPackageToExists(pack: String): Boolean

    companion object{
        const val GOOGLE_PLAY_SERVICES = "com.google.android.gms"
        const val GOOGLE_PLAY_STORE = "com.android.vending"
    }
}
