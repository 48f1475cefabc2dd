/*
 * Injects a UiDeepLinkNavigation's prefManager and eventLogger for Dagger. Both providers are
 * fixed at construction. Each injectMembers call asks each provider once, preferences first, and
 * assigns the values through the two static setters. Those setters can also be called directly
 * with values already at hand.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UiDeepLinkNavigation_MembersInjector implements MembersInjector<UiDeepLinkNavigation> {
  private final Provider<PreferencesManager> prefManagerProvider;

  private final Provider<EventsLogger> eventLoggerProvider;

  public UiDeepLinkNavigation_MembersInjector(Provider<PreferencesManager> prefManagerProvider,
      Provider<EventsLogger> eventLoggerProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<UiDeepLinkNavigation> create(
      Provider<PreferencesManager> prefManagerProvider, Provider<EventsLogger> eventLoggerProvider) {
    return new UiDeepLinkNavigation_MembersInjector(prefManagerProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(UiDeepLinkNavigation instance) {
    // Every injection asks both providers again. Both fields are written directly, so they must be
    // visible to this package.
    injectPrefManager(instance, prefManagerProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectPrefManager(UiDeepLinkNavigation instance,
      PreferencesManager prefManager) {
    instance.prefManager = prefManager;
  }

  /**
   * Overwrites any EventsLogger set by an earlier call.
   */
  public static void injectEventLogger(UiDeepLinkNavigation instance, EventsLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
