/*
 * Generic members injector for BaseMvpActivity. The type parameters only carry the activity's view
 * and presenter types through. No presenter is injected; only preferences, events logger and
 * RxBus. injectMembers reads each of the three providers once and writes the value directly into
 * the matching activity field. The static methods set single fields or build an injector.
 */
package com.alnetor.ewaapp.ui.base;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseMvpActivity_MembersInjector<V extends MvpView, P extends MvpPresenter<V>> implements MembersInjector<BaseMvpActivity<V, P>> {
    private final Provider<PreferencesManager> mPreferencesManagerProvider;

    private final Provider<EventsLogger> eventsLoggerProvider;

    private final Provider<RxBus> rxBusProvider;

    public BaseMvpActivity_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
            Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider) {
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
        this.eventsLoggerProvider = eventsLoggerProvider;
        this.rxBusProvider = rxBusProvider;
    }

    // This is a static factory with the same type parameters, so the caller fixes V and P when it
    // creates the injector.
    public static <V extends MvpView, P extends MvpPresenter<V>> MembersInjector<BaseMvpActivity<V, P>> create(Provider<PreferencesManager> mPreferencesManagerProvider,
            Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider) {
        return new BaseMvpActivity_MembersInjector<V, P>(mPreferencesManagerProvider, eventsLoggerProvider, rxBusProvider);
    }

    @Override
    public void injectMembers(BaseMvpActivity<V, P> instance) {
        // Fields are filled in a fixed order: preferences, then events logger, then RxBus.
        injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
        injectEventsLogger(instance, eventsLoggerProvider.get());
        injectRxBus(instance, rxBusProvider.get());
    }

    public static <V extends MvpView, P extends MvpPresenter<V>> void injectMPreferencesManager(
            BaseMvpActivity<V, P> instance, PreferencesManager mPreferencesManager) {
        // mPreferencesManager has package access, so this direct write relies on the injector
        // being in the same package as the activity.
        instance.mPreferencesManager = mPreferencesManager;
    }

    public static <V extends MvpView, P extends MvpPresenter<V>> void injectEventsLogger(
            BaseMvpActivity<V, P> instance, EventsLogger eventsLogger) {
        instance.eventsLogger = eventsLogger;
    }

    public static <V extends MvpView, P extends MvpPresenter<V>> void injectRxBus(
            BaseMvpActivity<V, P> instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }
}
