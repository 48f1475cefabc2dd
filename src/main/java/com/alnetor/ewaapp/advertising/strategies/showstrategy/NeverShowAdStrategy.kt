/*
 * A strategy that is never due an ad; both callbacks do nothing.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

class NeverShowAdStrategy : ShowAdStrategy {
    override fun shouldShowAd() = false
    override fun didShowAd() {}
    override fun didShowContent() {}
}
