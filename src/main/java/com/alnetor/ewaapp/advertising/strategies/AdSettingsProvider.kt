package com.alnetor.ewaapp.advertising.strategies

/**
 * Settings used until the application installs its own provider: every ad off.
 */
object AdSettingsProvider {
    operator fun invoke(): AdSettings = AdSettings()
}
