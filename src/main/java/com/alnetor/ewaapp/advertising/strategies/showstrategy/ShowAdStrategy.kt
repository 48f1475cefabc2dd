package com.alnetor.ewaapp.advertising.strategies.showstrategy

/**
 * Decides whether an ad is due; told when an ad or the content was shown.
 */
interface ShowAdStrategy {
    fun shouldShowAd(): Boolean
    fun didShowAd()
    fun didShowContent()
}
