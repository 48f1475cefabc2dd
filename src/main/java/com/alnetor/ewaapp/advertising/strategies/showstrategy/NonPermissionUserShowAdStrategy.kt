package com.alnetor.ewaapp.advertising.strategies.showstrategy

/**
 * A user without permission to the content sees the ad; one with it does not.
 */
class NonPermissionUserShowAdStrategy(private val hasPermission: Boolean) : ShowAdStrategy {
    override fun shouldShowAd() = !hasPermission
    override fun didShowAd() {}
    override fun didShowContent() {}
}
