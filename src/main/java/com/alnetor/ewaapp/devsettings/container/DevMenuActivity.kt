/*
 * Hosts the developer settings screen, placing a DevSettingsFragment in its container on first
 * creation.
 */
package com.alnetor.ewaapp.devsettings.container

import android.os.Bundle

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.di.DaggerDevSettingsComponent
import com.alnetor.ewaapp.devsettings.di.DevSettingsComponent
import com.alnetor.ewaapp.devsettings.settings.DevSettingsFragment

import moxy.MvpAppCompatActivity

class DevMenuActivity : MvpAppCompatActivity() {

    /**
     * Built on first access; the !! throws if EwaApp.instance or its appComponent is null at that
     * moment.
     */
    val component: DevSettingsComponent by lazy {
        DaggerDevSettingsComponent
            .factory()
            .create(appComponent = EwaApp.instance?.appComponent!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dev_settings)
        // After recreation the fragment is restored from saved state, so replacing it again would
        // discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DevSettingsFragment.newInstance())
                .commit()
        }
    }

}
