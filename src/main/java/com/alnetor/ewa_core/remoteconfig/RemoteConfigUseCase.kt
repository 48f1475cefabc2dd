/*
 * Contract for switching remote config on or off, initialising it asynchronously, and then reading
 * the current config and its source.
 */
package com.alnetor.ewa_core.remoteconfig

import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteConfig
import io.reactivex.Single

interface RemoteConfigUseCase {

    fun isEnable(): Boolean

    fun setEnable(value: Boolean)

    fun init(): Single<RemoteConfigSourceType>

    fun config(): RemoteConfig

    fun configSource(): RemoteConfigSourceType
}
