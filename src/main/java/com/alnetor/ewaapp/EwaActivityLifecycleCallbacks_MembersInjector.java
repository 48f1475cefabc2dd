/*
 * Dagger MembersInjector that sets the usageTimeController field of an
 * EwaActivityLifecycleCallbacks instance. It keeps the provider, not a value, and asks it for one
 * on every injectMembers call. Whether the same controller comes back each time therefore depends
 * on how the provider is scoped.
 */
package com.alnetor.ewaapp;

import com.alnetor.ewaapp.usagetime.UsageTimeController;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EwaActivityLifecycleCallbacks_MembersInjector implements MembersInjector<EwaActivityLifecycleCallbacks> {
  private final Provider<UsageTimeController> usageTimeControllerProvider;

  public EwaActivityLifecycleCallbacks_MembersInjector(Provider<UsageTimeController> usageTimeControllerProvider) {
    this.usageTimeControllerProvider = usageTimeControllerProvider;
  }

  public static MembersInjector<EwaActivityLifecycleCallbacks> create(Provider<UsageTimeController> usageTimeControllerProvider) {
    return new EwaActivityLifecycleCallbacks_MembersInjector(usageTimeControllerProvider);
  }

  @Override
  public void injectMembers(EwaActivityLifecycleCallbacks instance) {
    // The value is fetched here, at injection time, not when the injector is built.
    injectUsageTimeController(instance, usageTimeControllerProvider.get());
  }

  // Static, so the field can be set without an injector instance; it assigns the field directly,
  // so that field cannot be private.
  public static void injectUsageTimeController(EwaActivityLifecycleCallbacks instance, UsageTimeController usageTimeController) {
    instance.usageTimeController = usageTimeController;
  }
}
