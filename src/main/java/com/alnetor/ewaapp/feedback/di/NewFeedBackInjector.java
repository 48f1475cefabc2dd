/*
 * Process-wide holder that lazily builds one NewFeedBackComponent from the app component and
 * reuses it, so scoped feedback objects persist until clear() discards both the component and the
 * holder.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.EwaApp;

public final class NewFeedBackInjector {
    private static NewFeedBackInjector sInstance;
    private NewFeedBackComponent mNewFeedBackComponent;

    public static NewFeedBackInjector getInstance() {
        if (sInstance == null) {
            sInstance = new NewFeedBackInjector();
        }
        return sInstance;
    }

    private NewFeedBackInjector() {
    }

    public NewFeedBackComponent getNewFeedBackComponent() {
        if (mNewFeedBackComponent == null) {
            mNewFeedBackComponent = EwaApp.getInstance().getAppComponent()
                    .makeNewFeedBackComponent(new NewFeedBackModule());
        }
        return mNewFeedBackComponent;

    }

    public static void clear() {
        if (sInstance != null) {
            // Nulled explicitly so a caller still holding the old injector cannot keep reaching
            // the discarded component.
            sInstance.mNewFeedBackComponent = null;
        }
        sInstance = null;
    }
}
