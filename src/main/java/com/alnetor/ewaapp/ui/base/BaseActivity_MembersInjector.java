/*
 * Members injector for BaseActivity. It holds one provider per injected field, and injectMembers
 * reads each provider once and writes the value directly into the activity field. The static
 * inject methods set one field each, and create is a static factory equivalent to the constructor.
 */
package com.alnetor.ewaapp.ui.base;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.presenters.StubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<StubPresenter> mPresenterProvider;

    private final Provider<PreferencesManager> mPreferencesManagerProvider;

    private final Provider<EventsLogger> eventsLoggerProvider;

    public BaseActivity_MembersInjector(Provider<StubPresenter> mPresenterProvider,
            Provider<PreferencesManager> mPreferencesManagerProvider,
            Provider<EventsLogger> eventsLoggerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
        this.eventsLoggerProvider = eventsLoggerProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<StubPresenter> mPresenterProvider,
            Provider<PreferencesManager> mPreferencesManagerProvider,
            Provider<EventsLogger> eventsLoggerProvider) {
        return new BaseActivity_MembersInjector(mPresenterProvider, mPreferencesManagerProvider, eventsLoggerProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Fields are filled in a fixed order: presenter, then preferences, then events logger.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
        injectEventsLogger(instance, eventsLoggerProvider.get());
    }

    public static void injectMPresenter(BaseActivity instance, StubPresenter mPresenter) {
        // Writing directly works only because mPresenter has package access and this class is in
        // the same package.
        instance.mPresenter = mPresenter;
    }

    public static void injectMPreferencesManager(BaseActivity instance,
            PreferencesManager mPreferencesManager) {
        instance.mPreferencesManager = mPreferencesManager;
    }

    public static void injectEventsLogger(BaseActivity instance, EventsLogger eventsLogger) {
        instance.eventsLogger = eventsLogger;
    }
}
