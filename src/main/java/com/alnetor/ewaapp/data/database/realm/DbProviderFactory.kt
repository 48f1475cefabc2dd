/*
 * Singleton factory that hands out DbProvider instances built from the injected ModelConverter and
 * PreferencesManager.
 */
package com.alnetor.ewaapp.data.database.realm

import com.alnetor.ewaapp.managers.PreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbProviderFactory @Inject constructor(val modelConverter: ModelConverter,
                                            private val mPreferencesManager: PreferencesManager) {

    /**
     * Builds a new DbProvider on every call, so callers do not share an instance through this
     * method.
     */
    fun getDbProvider(): DbProvider {
        return DbProvider(modelConverter, mPreferencesManager)
    }
}
