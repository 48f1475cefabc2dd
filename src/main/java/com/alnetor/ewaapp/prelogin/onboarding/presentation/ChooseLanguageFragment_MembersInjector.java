/*
 * Sets ChooseLanguageFragment's two injected fields from Dagger providers. injectMembers fetches
 * the EventsLogger first and then the ChooseLanguagePresenter, and writes each one through its
 * static setter.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLanguageFragment_MembersInjector implements MembersInjector<ChooseLanguageFragment> {

    private final Provider<EventsLogger> mEventsLoggerProvider;
    private final Provider<ChooseLanguagePresenter> mPresenterProvider;

    public ChooseLanguageFragment_MembersInjector(Provider<EventsLogger> eventsLoggerProvider,
            Provider<ChooseLanguagePresenter> presenterProvider) {
        this.mEventsLoggerProvider = eventsLoggerProvider;
        this.mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<ChooseLanguageFragment> create(
            Provider<EventsLogger> eventsLoggerProvider,
            Provider<ChooseLanguagePresenter> presenterProvider) {
        return new ChooseLanguageFragment_MembersInjector(eventsLoggerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ChooseLanguageFragment instance) {
        injectMEventsLogger(instance, mEventsLoggerProvider.get());
        // The presenter is taken from its provider on each injection, so whether a recreated
        // fragment gets the same presenter depends on how that binding is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMEventsLogger(ChooseLanguageFragment instance,
            EventsLogger mEventsLogger) {
        // The static setters write package-private fields directly and can be used to set a single
        // dependency on its own.
        instance.mEventsLogger = mEventsLogger;
    }

    public static void injectMPresenter(ChooseLanguageFragment instance,
            ChooseLanguagePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
