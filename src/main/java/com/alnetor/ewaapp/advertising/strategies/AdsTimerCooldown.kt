package com.alnetor.ewaapp.advertising.strategies

/**
 * Shared cooldown between two shown ads: the length is AdSettings.advettisingCooldown, in seconds.
 */
object AdsTimerCooldown {

    @Volatile
    private var lastAdShownAt = 0L

    fun isAdsReady(): Boolean {
        val cooldownMillis = Advertising.adSettings.advettisingCooldown * 1000L
        return System.currentTimeMillis() - lastAdShownAt >= cooldownMillis
    }

    fun adsDidShow() {
        lastAdShownAt = System.currentTimeMillis()
    }
}
