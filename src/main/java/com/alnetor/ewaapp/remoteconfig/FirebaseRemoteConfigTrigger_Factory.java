/*
 * Dagger factory that builds a FirebaseRemoteConfigTrigger from a RemoteConfigUseCase supplied
 * through a Provider.
 */
package com.alnetor.ewaapp.remoteconfig;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRemoteConfigTrigger_Factory implements Factory<FirebaseRemoteConfigTrigger> {
  private final Provider<RemoteConfigUseCase> remoteConfigTriggerProvider;

  public FirebaseRemoteConfigTrigger_Factory(
      Provider<RemoteConfigUseCase> remoteConfigTriggerProvider) {
    this.remoteConfigTriggerProvider = remoteConfigTriggerProvider;
  }

  @Override
  public FirebaseRemoteConfigTrigger get() {
    // Asks the provider for the use case on every call, so whether triggers share one use case
    // depends on that provider's scope, not on this factory.
    return newInstance(remoteConfigTriggerProvider.get());
  }

  public static FirebaseRemoteConfigTrigger_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigTriggerProvider) {
    return new FirebaseRemoteConfigTrigger_Factory(remoteConfigTriggerProvider);
  }

  /**
   * Constructs the trigger directly from a dependency the caller already holds, with no provider
   * involved.
   */
  public static FirebaseRemoteConfigTrigger newInstance(
      RemoteConfigUseCase remoteConfigTrigger) {
    return new FirebaseRemoteConfigTrigger(remoteConfigTrigger);
  }
}
