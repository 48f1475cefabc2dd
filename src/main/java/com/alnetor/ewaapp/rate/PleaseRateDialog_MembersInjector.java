/*
 * Sets the two injected fields of PleaseRateDialog. injectMembers resolves the rate controller
 * first, then the remote-config use case. Each is resolved once from its Provider and stored as a
 * ready object, unlike the vocabulary fragments, which keep a Provider.
 */
package com.alnetor.ewaapp.rate;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PleaseRateDialog_MembersInjector implements MembersInjector<PleaseRateDialog> {
  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public PleaseRateDialog_MembersInjector(Provider<RateAppController> rateAppControllerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  public static MembersInjector<PleaseRateDialog> create(
      Provider<RateAppController> rateAppControllerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new PleaseRateDialog_MembersInjector(rateAppControllerProvider, remoteConfigUseCaseProvider);
  }

  @Override
  public void injectMembers(PleaseRateDialog instance) {
    // Each call to injectMembers queries both Providers again. Whether two dialogs share a
    // controller depends on the Providers' scoping.
    injectRateAppController(instance, rateAppControllerProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
  }

  /**
   * The static setters write fields directly, so the dialog's fields must stay non-private.
   */
  public static void injectRateAppController(PleaseRateDialog instance,
      RateAppController rateAppController) {
    instance.rateAppController = rateAppController;
  }

  public static void injectRemoteConfigUseCase(PleaseRateDialog instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }
}
