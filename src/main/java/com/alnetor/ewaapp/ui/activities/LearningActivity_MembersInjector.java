/*
 * Fills a LearningActivity of any view and presenter types: injectMembers takes one value from
 * each of five stored providers and assigns it. The preferences manager, events logger and RxBus
 * are set through BaseMvpActivity_MembersInjector's static setters, then the pronunciation manager
 * and presenter through this class's own. The type parameters V and P carry through, so the
 * presenter provider must supply the P the activity was declared with.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.LearningMvp;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningActivity_MembersInjector<V extends LearningMvp.View, P extends LearningMvp.Presenter<V>> implements MembersInjector<LearningActivity<V, P>> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  private final Provider<P> mPresenterProvider;

  public LearningActivity_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider,
      Provider<P> mPresenterProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.rxBusProvider = rxBusProvider;
    this.pronunciationPlayerManagerProvider = pronunciationPlayerManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Generic factory; callers fix V and P by the presenter provider they pass, and nothing is
   * fetched until injectMembers runs.
   */
  public static <V extends LearningMvp.View, P extends LearningMvp.Presenter<V>> MembersInjector<LearningActivity<V, P>> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider,
      Provider<P> mPresenterProvider) {
    return new LearningActivity_MembersInjector<V, P>(mPreferencesManagerProvider, eventsLoggerProvider, rxBusProvider, pronunciationPlayerManagerProvider, mPresenterProvider);
  }

  /**
   * Base-class fields are set before the LearningActivity ones; if a provider's get() throws, the
   * fields after it remain unset.
   */
  @Override
  public void injectMembers(LearningActivity<V, P> instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field writes, so pronunciationPlayerManager and mPresenter in LearningActivity must not
   * be private.
   */
  public static <V extends LearningMvp.View, P extends LearningMvp.Presenter<V>> void injectPronunciationPlayerManager(
      LearningActivity<V, P> instance, PronunciationPlayerManager pronunciationPlayerManager) {
    instance.pronunciationPlayerManager = pronunciationPlayerManager;
  }

  /**
   * Stores the presenter on which LearningActivity.onCreate calls getUserFromDb, setIsFromTutor
   * and the process methods.
   */
  public static <V extends LearningMvp.View, P extends LearningMvp.Presenter<V>> void injectMPresenter(
      LearningActivity<V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
