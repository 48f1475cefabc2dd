/*
 * A strategy that is always due an ad and keeps no count.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

class AlwaysShowAdStrategy : ShowAdStrategy {
    override fun shouldShowAd() = true
    override fun didShowAd() {}
    override fun didShowContent() {}
}
