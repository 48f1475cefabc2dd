/*
 * Fills the four dependency fields of AudiobookPlayerService from Dagger providers. The
 * constructor and create only store the providers. injectMembers takes one object from each
 * provider at that moment and assigns it, in this order: control, repository, usage time
 * controller, event logger. The static inject methods each set one field, so any of them can also
 * be called on its own. The fields are assigned directly on the instance, so they must stay
 * visible to this class and must not be final.
 */
package com.alnetor.ewaapp.audiobook.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Generated-form members injector of AudiobookPlayerService.
 */
public final class AudiobookPlayerService_MembersInjector implements MembersInjector<AudiobookPlayerService> {
  /**
   * Providers are kept instead of objects, so each injectMembers call asks them again; whether
   * that gives a new object depends on the provider's scope.
   */
  private final Provider<AudiobookControl> audiobookControlProvider;

  private final Provider<AudiobookRepository> audiobookRepositoryProvider;

  private final Provider<UsageTimeController> usageTimeControllerProvider;

  private final Provider<EventsLogger> eventLoggerProvider;

  public AudiobookPlayerService_MembersInjector(Provider<AudiobookControl> audiobookControlProvider, Provider<AudiobookRepository> audiobookRepositoryProvider, Provider<UsageTimeController> usageTimeControllerProvider, Provider<EventsLogger> eventLoggerProvider) {
    this.audiobookControlProvider = audiobookControlProvider;
    this.audiobookRepositoryProvider = audiobookRepositoryProvider;
    this.usageTimeControllerProvider = usageTimeControllerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<AudiobookPlayerService> create(Provider<AudiobookControl> audiobookControlProvider, Provider<AudiobookRepository> audiobookRepositoryProvider, Provider<UsageTimeController> usageTimeControllerProvider, Provider<EventsLogger> eventLoggerProvider) {
    return new AudiobookPlayerService_MembersInjector(audiobookControlProvider, audiobookRepositoryProvider, usageTimeControllerProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(AudiobookPlayerService instance) {
    // Each get runs here at injection time, so a provider that fails makes the service's injection
    // fail.
    injectAudiobookControl(instance, audiobookControlProvider.get());
    injectAudiobookRepository(instance, audiobookRepositoryProvider.get());
    injectUsageTimeController(instance, usageTimeControllerProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectAudiobookControl(AudiobookPlayerService instance, AudiobookControl audiobookControl) {
    instance.audiobookControl = audiobookControl;
  }

  public static void injectAudiobookRepository(AudiobookPlayerService instance, AudiobookRepository audiobookRepository) {
    instance.audiobookRepository = audiobookRepository;
  }

  public static void injectUsageTimeController(AudiobookPlayerService instance, UsageTimeController usageTimeController) {
    instance.usageTimeController = usageTimeController;
  }

  public static void injectEventLogger(AudiobookPlayerService instance, EventsLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

}
