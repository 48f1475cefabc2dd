package com.alnetor.ewaapp.advertising.strategies.rout

/**
 * Told when a rewarded ad starts (true) and stops (false) loading.
 */
interface AdLoaderListener {
    fun toggleProgress(isReady: Boolean)
}
