/*
 * Sets the two injected fields of a DeepLinkUrlNavigationActivity, a NavigationDeeplinkValidation
 * and an EventsLogger, each taken from its provider when injection runs. The constructor and
 * create only store the providers, so nothing is resolved until injectMembers is called.
 */
package com.alnetor.ewaapp.presentation.deeplinks;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkUrlNavigationActivity_MembersInjector implements MembersInjector<DeepLinkUrlNavigationActivity> {
  private final Provider<NavigationDeeplinkValidation> navigationDeeplinkValidationProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public DeepLinkUrlNavigationActivity_MembersInjector(
      Provider<NavigationDeeplinkValidation> navigationDeeplinkValidationProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.navigationDeeplinkValidationProvider = navigationDeeplinkValidationProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<DeepLinkUrlNavigationActivity> create(
      Provider<NavigationDeeplinkValidation> navigationDeeplinkValidationProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new DeepLinkUrlNavigationActivity_MembersInjector(navigationDeeplinkValidationProvider, eventsLoggerProvider);
  }

  @Override
  public void injectMembers(DeepLinkUrlNavigationActivity instance) {
    // Validation is assigned before the logger; both get() calls happen inside this method, so the
    // activity holds whatever instances the providers return at that moment.
    injectNavigationDeeplinkValidation(instance, navigationDeeplinkValidationProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  /**
   * The static setters write the activity fields directly, so those fields must stay non-private
   * and visible to this package.
   */
  public static void injectNavigationDeeplinkValidation(DeepLinkUrlNavigationActivity instance,
      NavigationDeeplinkValidation navigationDeeplinkValidation) {
    instance.navigationDeeplinkValidation = navigationDeeplinkValidation;
  }

  public static void injectEventsLogger(DeepLinkUrlNavigationActivity instance,
      EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
