/*
 * Dagger members injector for the activity: each injectMembers call queries every provider once
 * and writes the result into a field. The three base-class fields (preferences manager, events
 * logger, RxBus) are set through the base activity's own injector before presenter and speaker.
 * The static helpers assign the activity's package-private fields directly, which is why those two
 * fields are not private. The activity triggers this through component.inject(this) before
 * super.onCreate.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordsSelectionActivity_MembersInjector implements MembersInjector<WordsSelectionActivity> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<WordSelectionMvp.Presenter> presenterProvider;

  private final Provider<Speaker> speakerProvider;

  public WordsSelectionActivity_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider, Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider, Provider<WordSelectionMvp.Presenter> presenterProvider, Provider<Speaker> speakerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.rxBusProvider = rxBusProvider;
    this.presenterProvider = presenterProvider;
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<WordsSelectionActivity> create(
      Provider<PreferencesManager> mPreferencesManagerProvider, Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider, Provider<WordSelectionMvp.Presenter> presenterProvider, Provider<Speaker> speakerProvider) {
    return new WordsSelectionActivity_MembersInjector(mPreferencesManagerProvider, eventsLoggerProvider, rxBusProvider, presenterProvider, speakerProvider);
  }

  @Override
  public void injectMembers(WordsSelectionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // Whether get() yields a new or shared presenter depends on how the binding is scoped in the
    // module.
    injectPresenter(instance, presenterProvider.get());
    injectSpeaker(instance, speakerProvider.get());
  }

  public static void injectPresenter(WordsSelectionActivity instance,
      WordSelectionMvp.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpeaker(WordsSelectionActivity instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
