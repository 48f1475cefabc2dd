/*
 * Assigns ChooseAgeFragment's two injected fields from Dagger providers. injectMembers reads the
 * PreferencesManager provider and then the EventsLogger provider, writing each result into the
 * fragment's package-private field. The static inject methods do the same for one field at a time.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAgeFragment_MembersInjector implements MembersInjector<ChooseAgeFragment> {

    private final Provider<PreferencesManager> mPrefManagerProvider;
    private final Provider<EventsLogger> mEventsLoggerProvider;

    public ChooseAgeFragment_MembersInjector(Provider<PreferencesManager> prefManagerProvider,
            Provider<EventsLogger> eventsLoggerProvider) {
        this.mPrefManagerProvider = prefManagerProvider;
        this.mEventsLoggerProvider = eventsLoggerProvider;
    }

    public static MembersInjector<ChooseAgeFragment> create(
            Provider<PreferencesManager> prefManagerProvider,
            Provider<EventsLogger> eventsLoggerProvider) {
        return new ChooseAgeFragment_MembersInjector(prefManagerProvider, eventsLoggerProvider);
    }

    @Override
    public void injectMembers(ChooseAgeFragment instance) {
        // Each call asks the providers again, so injecting twice may give new instances unless the
        // bindings are scoped.
        injectMPrefManager(instance, mPrefManagerProvider.get());
        injectMEventsLogger(instance, mEventsLoggerProvider.get());
    }

    public static void injectMPrefManager(ChooseAgeFragment instance,
            PreferencesManager mPrefManager) {
        // Writes the field directly, which requires the field to be visible outside the fragment
        // class.
        instance.mPrefManager = mPrefManager;
    }

    public static void injectMEventsLogger(ChooseAgeFragment instance,
            EventsLogger mEventsLogger) {
        instance.mEventsLogger = mEventsLogger;
    }
}
