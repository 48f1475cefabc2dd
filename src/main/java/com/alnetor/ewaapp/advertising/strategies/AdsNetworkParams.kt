/*
 * Carries two optional strings about an ad unit, both null by default.
 */
package com.alnetor.ewaapp.advertising.strategies

data class AdsNetworkParams(
    val adUnitResponseIdentifier: String? = null,
    val adUnitNetworkClass: String? = null,
)
