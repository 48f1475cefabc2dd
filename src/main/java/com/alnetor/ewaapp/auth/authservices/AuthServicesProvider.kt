/*
 * Supplies the sign-in services and the service ids usable on this device; it creates no service
 * objects and lists only MANUAL locally.
 */
package com.alnetor.ewaapp.auth.authservices

import android.app.Application

import com.alnetor.ewa_core.auth.AuthServiceId

object AuthServicesProvider {

    @JvmStatic
    fun createAuthServices(): Map<AuthServiceId, AuthService> {
        return emptyMap()
    }

    @JvmStatic
    fun initServicesFromApplication(application: Application) {
    }

    @JvmStatic
    fun localAvailableServiceIds(): List<AuthServiceId> {
        return listOf(
                AuthServiceId.MANUAL
        )
    }

    @JvmStatic
    fun mergeWithLocalServiceIds(available: List<AuthServiceId>): List<AuthServiceId> {
        val onDeviceAvailable = localAvailableServiceIds()
        // Keeps the local order and drops ids not in available; an empty available list gives an
        // empty result.
        return onDeviceAvailable.filter { available.contains(it) }
    }
}
