package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets ChooseExplicitContentFragment's package-private mEventsLogger from its
 * provider.
 */
public final class ChooseExplicitContentFragment_MembersInjector implements MembersInjector<ChooseExplicitContentFragment> {

    private final Provider<EventsLogger> mEventsLoggerProvider;

    public ChooseExplicitContentFragment_MembersInjector(
            Provider<EventsLogger> eventsLoggerProvider) {
        this.mEventsLoggerProvider = eventsLoggerProvider;
    }

    public static MembersInjector<ChooseExplicitContentFragment> create(
            Provider<EventsLogger> eventsLoggerProvider) {
        return new ChooseExplicitContentFragment_MembersInjector(eventsLoggerProvider);
    }

    /**
     * Gets a value from the provider on every call. Scoping decides whether that value is shared.
     */
    @Override
    public void injectMembers(ChooseExplicitContentFragment instance) {
        injectMEventsLogger(instance, mEventsLoggerProvider.get());
    }

    public static void injectMEventsLogger(ChooseExplicitContentFragment instance,
            EventsLogger mEventsLogger) {
        instance.mEventsLogger = mEventsLogger;
    }
}
