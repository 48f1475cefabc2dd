/*
 * Exposes an isEnable flag whose setter ignores its argument, and does not keep the injected use
 * case as a property.
 */
package com.alnetor.ewaapp.remoteconfig

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase

import javax.inject.Inject

class FirebaseRemoteConfigTrigger @Inject constructor(remoteConfigTrigger: RemoteConfigUseCase) {

    /**
     * Флаг всегда false
     */
    var isEnable: Boolean = false
        set(value) {
            field = false
        }

}
