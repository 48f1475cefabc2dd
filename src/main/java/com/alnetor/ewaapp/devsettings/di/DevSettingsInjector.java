/*
 * Holds one process-wide DevSettingsComponent, built lazily from the application's component on
 * first request and kept until clear() discards both it and the singleton; the next request then
 * builds fresh ones.
 */
package com.alnetor.ewaapp.devsettings.di;

import com.alnetor.ewaapp.EwaApp;

public final class DevSettingsInjector {

    private static DevSettingsInjector sInstance;
    private DevSettingsComponent mDevSettingsComponent;

    public static DevSettingsInjector getInstance() {
        if (sInstance == null) {
            sInstance = new DevSettingsInjector();
        }
        return sInstance;
    }

    private DevSettingsInjector() {
    }

    public DevSettingsComponent getSettingsComponent() {
        if (mDevSettingsComponent == null) {
            mDevSettingsComponent = DaggerDevSettingsComponent.factory()
                .create(EwaApp.getInstance().getAppComponent());

        }
        return mDevSettingsComponent;
    }

    /**
     * Nulling the component first means a caller still holding the old injector rebuilds the
     * component on its next request.
     */
    public static void clear() {
        if (sInstance != null) {
            sInstance.mDevSettingsComponent = null;
        }
        sInstance = null;
    }
}
