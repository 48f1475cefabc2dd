/*
 * Reads the onboarding version from a name cached in preferences. When that name matches no
 * OnboardingVersion constant, it takes the version from remote config and caches that version's
 * name, so later reads skip remote config until the cache changes.
 */
package com.alnetor.ewaapp.prelogin

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.managers.PreferencesManager

class OnboardingVersionProviderImpl(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val preferencesManager: PreferencesManager
) : OnboardingVersionProvider {

    /**
     * OnboardingVersion.valueOf throws IllegalArgumentException when the stored name is not a
     * constant name, and only that exception triggers the remote-config fallback.
     */
    override val currentOnboardingVersion: OnboardingVersion get() {
        try {
            return OnboardingVersion.valueOf(preferencesManager.getCurrentOnboardingVersion())
        } catch (ex: IllegalArgumentException) {
            // No valid cached version: take it from remote config and cache it
            remoteConfigUseCase.config().onboardingVersion.also {
                preferencesManager.setCurrentOnboardingVersion(it.name)
                return it
            }
        }
    }

    override fun clearCacheOnboardingVersion() {
        // Overwrites the cached name, which sends the next read down the fallback path if the new
        // name matches no constant.
        preferencesManager.setCurrentOnboardingVersion("")
    }
}
